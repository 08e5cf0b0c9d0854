/*
 * An AppAction pairing a VideoAsset with a link string; equality compares both.
 */
package app.action

import app.cast.media.VideoAsset

data class CastVideoLink(
    val asset: VideoAsset,
    val link: String
) : AppAction()
