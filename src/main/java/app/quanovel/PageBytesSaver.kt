/*
 * Passes the page asset and its raw bytes unchanged to the host's startUpload.
 */
package app.quanovel

import app.cast.media.DocumentAsset

/**
 * Uploads the extracted page bytes.
 */
class PageBytesSaver(
    private val host: FileConvertFragment,
    private val pageItem: DocumentAsset,
    private val imageBytes: ByteArray
) {
    suspend fun save() {
        host.startUpload(pageItem, imageBytes)
    }
}
