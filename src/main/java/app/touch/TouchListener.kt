/*
 * Shrinks the view to pressedScale on down and restores it on up or cancel. Only up runs the
 * release action. onTouch returns true while nextListener is null.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import app.action.UnaryAction
import app.animation.resetScale
import app.animation.scaleOnPress

class TouchListener(
    private val onReleaseAction: UnaryAction? = null,
    private val pressedScale: Float = 0.8f
) : View.OnTouchListener {
    private val nextListener: View.OnTouchListener? = null

    /** [defaults] marks the arguments left at their default: bit 2 the pressed scale. */
    constructor(onReleaseAction: UnaryAction?, pressedScale: Float, defaults: Int) :
        this(onReleaseAction, if (defaults and 2 != 0) 0.8f else pressedScale)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.scaleOnPress(pressedScale)
            MotionEvent.ACTION_UP -> {
                v.resetScale()
                onReleaseAction?.invoke(v)
            }
            MotionEvent.ACTION_CANCEL -> v.resetScale()
        }
        return nextListener?.onTouch(v, event) ?: true
    }
}
