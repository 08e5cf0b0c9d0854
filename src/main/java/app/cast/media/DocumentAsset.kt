/*
 * Holds a picked document's source URI, name, size, MIME type and optional date, plus a title that
 * stays null until set after casting.
 */
package app.cast.media

import java.util.Date

data class DocumentAsset(
    val originalFileUriString: String,
    val originalFileName: String,
    val originalFileSize: Long,
    val originalFileMimeType: String,
    val originalFileDate: Date?,
    var castedPageTitle: String? = null
) : PickedMedia(originalFileUriString, originalFileName, originalFileMimeType, originalFileDate) {
    /** The name the converted copy is stored under (cast/files/<id>.pdf). */
    val id: String
        get() = fullNameWithExtension
}
