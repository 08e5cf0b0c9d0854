/*
 * Renders the page bytes into a bitmap on the IO dispatcher, then shows and casts it on the main
 * thread. The renderer's pair gives the bitmap first and the page count second.
 */
package app.quanovel

import android.content.Context
import app.cast.media.DocumentAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the page bitmap on the IO dispatcher and hands it to PageCastTask.run on Main.
 */
class PageBitmapLoader(
    private val host: FileConvertFragment,
    private val pageItem: DocumentAsset,
    private val imageBytes: ByteArray
) {
    suspend fun load() {
        // A null host context ends the load before any rendering starts.
        val context: Context = host.context ?: return

        val result = withContext(Dispatchers.IO) {
            PageBitmapRenderer(imageBytes, context, host, pageItem).render()
        }
        // A null render result ends the load silently, so nothing is shown or cast.
        val rendered = result ?: return

        val bitmap = rendered.first
        val pageCount = rendered.second

        withContext(Dispatchers.Main) {
            PageCastTask(
                host,
                bitmap,
                pageItem,
                pageCount,
                context
            ).run()
        }
    }
}
