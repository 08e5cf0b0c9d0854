/*
 * A picked video: URI, file name, MIME type and optional date go to PickedMedia, and its duration
 * is kept here.
 */
package app.cast.media

import java.util.Date

data class VideoAsset(
    override val uriString: String,
    override val fullNameWithExtension: String,
    override val mimeType: String,
    override val date: Date?,
    val duration: Long
) : PickedMedia(uriString, fullNameWithExtension, mimeType, date)
