/*
 * Called from PageBitmapLoader on the main thread, this shows one rendered page, casts it if
 * possible, and then clears the loading UI. The host's zero-based attempts value becomes the
 * one-based page number used in the cast title, the cast file name and the on-screen label. For
 * casting, the JPEG bytes and MIME type are stored in StaticStore before the cast action is sent.
 */
package app.quanovel

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.command.CommandType as CastState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.cast.media.DocumentAsset
import store.StaticStore
import app.action.CastFileLink as CastImageRequest
import textviews.fillWithHeightOutline
import app.anim.fadeIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

/**
 * Shows the rendered page bitmap, casts it when a device is connected, updates the page
 * navigation, cancels the conversion job, dismisses the progress dialog and updates the shimmer.
 */
class PageCastTask(
    private val host: FileConvertFragment,
    private val bitmap: Bitmap,
    private val pageItem: DocumentAsset,
    private val pageCount: Int,
    private val context: Context
) {
    suspend fun run() {
        host.binding?.let { binding ->
            val zoomableImageView = binding.zoomableImageView

            // Makes the image transparent so the fadeIn call after loading can animate it into
            // view.
            zoomableImageView.alpha = 0f
            binding.viewFlipper.displayedChild = 1

            // Disk caching is off for this load, so Glide keeps nothing from this bitmap in its
            // disk cache.
            Glide.with(zoomableImageView)
                .asDrawable()
                .load(bitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(zoomableImageView)

            zoomableImageView.fadeIn()
        }

        val attempt = host.attempts
        // Attempt 0 gives page 1, so with five pages the first cast title reads Page 1/5.
        val modId = attempt + 1
        val castSession = host.listener
        // Casting needs a listener, a connection and a stored device IP. If any one is missing,
        // the page is only shown locally.
        if (castSession != null) {
            val connection = host.connection
            if (connection != null) {
                pageItem.castedPageTitle = "Page $modId/$pageCount"
                // Adds the page number to the base name, so report.pdf on page 3 becomes report_3
                // and the URL ends in report_3.jpeg.
                val fileName = File(pageItem.fullNameWithExtension).nameWithoutExtension + "_$modId"
                val deviceIp =
                    com.bumptech.glide.f.z().getString("cast_last_connected_device", null)
                if (deviceIp != null) {
                    // Reconnects if the connection is down before the cast action is sent.
                    if (!connection.isConnected) connection.connect()
                    val port = 9222
                    val castUrl =
                        "http://$deviceIp:$port/image/$fileName.jpeg"

                    // Bytes and MIME type served under the cast URL
                    val format = Bitmap.CompressFormat.JPEG
                    val stream = ByteArrayOutputStream()
                    // Quality 100 is the highest JPEG quality, and the whole page is encoded in
                    // memory.
                    bitmap.compress(format, 100, stream)
                    StaticStore.currentImage = stream.toByteArray()
                    // The format name JPEG lowercases to image/jpeg, which matches the .jpeg
                    // suffix in the URL.
                    StaticStore.currentType = "image/" + format.name.lowercase(Locale.ROOT)

                    // Runs only after StaticStore holds the bytes and type for this page.
                    castSession.sendAction(CastImageRequest(pageItem, castUrl), CastState.CAST_FILE, null)
                }
            }
        }

        host.binding?.let { fpcBinding ->
            val modIdStr = modId.toString()
            val textSize = host.resources.getDimensionPixelSize(2131165284)
            val typeface = ResourcesCompat.getFont(context, 2131296259)!!
            val textStrokeColor = ContextCompat.getColor(context, 2131099718)
            val textFillColor = ContextCompat.getColor(context, 2131099716)
            val textToShow = "Page $modIdStr [of $pageCount]"
            val currentPageTv = fpcBinding.currentPageTv
            currentPageTv.fillWithHeightOutline(
                text = textToShow,
                textTypeface = typeface, textFillColor = textFillColor,
                textStrokeTypeface = typeface, textStrokeColor = textStrokeColor,
                mTextSize = textSize, strokeWidth = 5F
            )
            // Next stays visible while more pages follow. With pageCount 5, attempts 0 to 3 show
            // it, and attempt 4, the last page, hides it.
            host.binding?.nextPageBtn?.visibility =
                if (pageCount - 1 > attempt)
                    View.VISIBLE else View.INVISIBLE
            // Previous is hidden only when attempt is 0, the first page.
            host.binding?.prevPageBtn?.visibility =
                if (attempt != 0)
                    View.VISIBLE else View.INVISIBLE
            fpcBinding.pageNavigationContainer.fadeIn(500L)
        }

        // These steps come after display and casting, so the job, the dialog and the shimmer
        // remain until the page has been handled.
        host.conversionJob?.cancel()
        host.progressDialog?.dismiss(true)

        host.binding?.let { fpcBinding ->
            fpcBinding.shimmerInclude?.shimmerLayout?.stopShimmer()
        }
    }
}
