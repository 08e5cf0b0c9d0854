package touch

import android.view.MotionEvent
import android.view.View
import app.animation.resetScale
import app.animation.scaleOnPress

/**
 * Shrinks the touched view to [pressedScale] while it is held; on release the view springs back
 * and [onRelease] gets the view and the release event. A cancelled touch only springs back.
 */
class ScaleTouchListener(
    private val onRelease: (View, MotionEvent) -> Unit,
    private val pressedScale: Float = 0.8f
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.scaleOnPress(pressedScale)
            MotionEvent.ACTION_UP -> {
                v.resetScale()
                onRelease(v, event)
            }
            MotionEvent.ACTION_CANCEL -> v.resetScale()
        }
        return true
    }
}
