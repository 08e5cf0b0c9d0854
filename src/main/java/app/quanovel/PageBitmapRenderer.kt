package app.quanovel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.cast.media.DocumentAsset
import java.io.File

/**
 * Draws the page of the PDF [pdfBytes] that the document screen is on ([FileConvertFragment.attempts])
 * as a white-backed bitmap about as wide as a Full HD TV. Gives the bitmap and the page count, or
 * null when the PDF cannot be read.
 */
class PageBitmapRenderer(
    private val pdfBytes: ByteArray,
    private val context: Context,
    private val host: FileConvertFragment,
    private val pageItem: DocumentAsset,
) {
    fun render(): Pair<Bitmap, Int>? {
        // PdfRenderer needs a seekable file descriptor, so the bytes go through a cache file.
        val file = File(context.cacheDir, "cast/render.pdf")
        file.parentFile?.mkdirs()
        file.writeBytes(pdfBytes)
        return try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    if (renderer.pageCount == 0) return null
                    // Clamped, so a page past the end gives the last page and a negative one the
                    // first.
                    val index = host.attempts.coerceIn(0, renderer.pageCount - 1)
                    renderer.openPage(index).use { page ->
                        val width = 1920
                        // Height keeps the page's proportions; for example, a 612x792 page gives
                        // 1920x2484.
                        val height = (width.toLong() * page.height / page.width).toInt()
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        // Painted white first, since rendering leaves the page's transparent areas
                        // untouched.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap to renderer.pageCount
                    }
                }
            }
        } catch (e: Exception) {
            println(e)
            null
        } finally {
            // The cache file is deleted on every path, including an early return of null.
            file.delete()
        }
    }
}
