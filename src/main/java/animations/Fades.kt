package animations

import android.view.View

/**
 * By default the fade lasts 300 ms with no end action.
 */
fun View.fadeIn(duration: Long = ViewAnimations.DEFAULT_DURATION, action: Runnable? = null) =
    ViewAnimations.fadeIn(this, duration, action)

fun View.fadeOut(duration: Long = ViewAnimations.DEFAULT_DURATION, action: Runnable? = null) =
    ViewAnimations.fadeOut(this, duration, action)

/** Dims a view to show that its controls do not apply to what is shown. */
fun View.animateAlpha() {
    // Alpha only drops to 30%, so the view stays visible and still receives touches.
    animate().alpha(0.3f).setDuration(300L).start()
}

/** Brings a dimmed view back to full alpha over [duration] ms, then runs [endAction]; [kind] is the defaults mask. */
fun animateFade(kind: Int, duration: Long, view: View, endAction: Runnable?) =
    ViewAnimations.fadeIn(kind, duration, view, endAction)
