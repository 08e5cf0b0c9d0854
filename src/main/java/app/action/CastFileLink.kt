/*
 * An AppAction pairing a DocumentAsset with a link string; equality compares both.
 */
package app.action

import app.cast.media.DocumentAsset

data class CastFileLink(
    val asset: DocumentAsset,
    val link: String
) : AppAction()
