/*
 * A picked photo: URI, file name with extension, MIME type and optional date, all passed to
 * PickedMedia.
 */
package app.cast.media

import java.util.Date

data class PhotoAsset(
    override val uriString: String,
    override val fullNameWithExtension: String,
    override val mimeType: String,
    override val date: Date?
) : PickedMedia(uriString, fullNameWithExtension, mimeType, date)
