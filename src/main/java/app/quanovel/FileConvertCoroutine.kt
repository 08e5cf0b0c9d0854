package app.quanovel

import app.cast.media.DocumentAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.logException

/** A conversion of [asset] ended without a document ([result]): it is tried again from [bytes]. */
class FileConvertCoroutine(
    private val result: Result<*>,
    private val fragment: FileConvertFragment,
    private val asset: DocumentAsset,
    private val bytes: ByteArray,
) {
    suspend fun load() {
        // A failure is only logged; the retry runs either way.
        result.exceptionOrNull()?.let { logException(it) }
        // The conversion runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) { fragment.convertFile(asset, bytes) }
    }
}
