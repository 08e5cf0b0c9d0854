/*
 * Gives a view press feedback. On down it remembers the spot-shadow alpha, hides the shadow and
 * shrinks the view. On up or cancel it restores both, and only up runs the release action. Every
 * event is then forwarded to the optional chained listener.
 */
package app.touch

import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.alpha
import app.action.UnaryAction
import app.animation.resetScale
import app.animation.scaleOnPress
import app.animation.setShadowAlpha

class RemoteTouchListener(
    private val onReleaseAction: UnaryAction? = null,
    remoteListener: app.remote4.RemoteTouchListener? = null
) : View.OnTouchListener {
    /**
     * Its return value becomes onTouch's result; when it is absent, every event is reported as
     * consumed.
     */
    private val nextListener: View.OnTouchListener? = remoteListener

    /** [defaults] marks the arguments left at their default (null). */
    constructor(onReleaseAction: UnaryAction?, remoteListener: app.remote4.RemoteTouchListener?, defaults: Int) :
        this(if (defaults and 1 != 0) null else onReleaseAction, if (defaults and 2 != 0) null else remoteListener)
    /**
     * Holds the alpha from the last down, from 0 to 1. It starts at 0, so an up with no prior down
     * sets the shadow alpha to 0.
     */
    private var shadowAlpha = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // outlineSpotShadowColor needs API 28
                    // E.g. an alpha of 0x80 stores 128/255, about 0.50.
                    shadowAlpha = v.outlineSpotShadowColor.alpha / 255f
                    v.setShadowAlpha(0f)
                }
                v.scaleOnPress(0.8f)
            }
            MotionEvent.ACTION_UP -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    v.setShadowAlpha(shadowAlpha)
                }
                v.resetScale()
                onReleaseAction?.invoke(v)
            }
            MotionEvent.ACTION_CANCEL -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    v.setShadowAlpha(shadowAlpha)
                }
                v.resetScale()
            }
        }
        return nextListener?.onTouch(v, event) ?: true
    }
}
