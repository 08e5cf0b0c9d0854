package buttons

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.widget.RelativeLayout
import app.error2.RemoteBtnClickDelegate

/**
 * Makes the buttons of the saved remote image tappable. The saved button map is an image of the
 * remote's size in which each button is painted in its own colour; a tap at a point of the shown
 * image (drawn at [scale]) reads the colour there and sends the key named by it ("#RRGGBB") to
 * [delegate]. [onBound] runs once the buttons are ready. [mask] is unused.
 */
class RemoteBtnsBinder(
    private val delegate: RemoteBtnClickDelegate,
    private val container: RelativeLayout,
    private val onBound: Runnable?,
    private val mask: Int = 0,
) : (Double, ByteArray) -> Unit {
    private var buttonMap: Bitmap? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun invoke(scale: Double, mapBytes: ByteArray) {
        // A map that fails to decode leaves buttonMap null, so taps send nothing.
        buttonMap = BitmapFactory.decodeByteArray(mapBytes, 0, mapBytes.size)
        // Taps are divided by scale into map pixels; e.g. scale 2.0 turns 300,400 into 150,200.
        container.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) keyAt(event.x / scale, event.y / scale)?.let { delegate.onClick(it) }
            // Every touch is consumed, so the container handles no other touches.
            true
        }
        onBound?.run()
    }

    private fun keyAt(x: Double, y: Double): String? {
        val map = buttonMap ?: return null
        val px = x.toInt()
        val py = y.toInt()
        // Taps outside the map give no key.
        if (px !in 0 until map.width || py !in 0 until map.height) return null
        val color = map.getPixel(px, py)
        // A transparent pixel is outside every button.
        if (color ushr 24 == 0) return null
        // Alpha is dropped: opaque red 0xFFFF0000 gives "#FF0000".
        return String.format("#%06X", color and 0xFFFFFF)
    }
}
