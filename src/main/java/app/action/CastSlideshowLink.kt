/*
 * Holds a VideoAsset and link like CastVideoLink, but as its own type.
 */
package app.action

import app.cast.media.VideoAsset

data class CastSlideshowLink(
    val asset: VideoAsset,
    val link: String
) : AppAction()
