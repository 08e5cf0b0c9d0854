/*
 * An AppAction pairing a PhotoAsset with a link string; equality compares both.
 */
package app.action

import app.cast.media.PhotoAsset

data class CastImageLink(
    val asset: PhotoAsset,
    val link: String
) : AppAction()
