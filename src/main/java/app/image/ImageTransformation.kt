/*
 * Glide transformation that puts a picture on a black 16:9 bitmap. transform sizes the output from
 * the source, not from outWidth and outHeight, then fitCentered scales and centres the picture.
 * The cache key, equals and hashCode all rest on ID, so every instance counts as the same
 * transformation.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Shows a picture as the slideshow does: whole, centred on a black 16:9 frame. */
class ImageTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The width is at least the height times 16/9, in integer steps. A 1920x800 source gives
        // 1920x1080, and a 900x1600 source gives 2844x1599.
        val width = toTransform.width.coerceAtLeast(toTransform.height * 16 / 9)
        val height = width * 9 / 16
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        fitCentered(toTransform, Canvas(result), width, height)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is ImageTransformation

    override fun hashCode() = ID.hashCode()

    companion object {
        private const val ID = "app.image.ImageTransformation"

        /** Draws [source] whole and centred on a black [width] x [height] canvas. */
        fun fitCentered(source: Bitmap, canvas: Canvas, width: Int, height: Int) {
            canvas.drawColor(Color.BLACK)
            // The smaller ratio keeps the whole picture inside the frame, and the black bars fill
            // the rest.
            val scale = minOf(width.toFloat() / source.width, height.toFloat() / source.height)
            val w = source.width * scale
            val h = source.height * scale
            val left = (width - w) / 2
            val top = (height - h) / 2
            canvas.drawBitmap(source, null, RectF(left, top, left + w, top + h), Paint(Paint.FILTER_BITMAP_FLAG))
        }
    }
}
