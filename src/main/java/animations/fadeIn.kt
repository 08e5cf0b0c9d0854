package animations

import android.view.View

/**
 * Makes the view visible and fades it in from transparent over [duration] milliseconds.
 */
fun View.fadeIn(duration: Long) {
    // Alpha is reset to 0 even for a visible view, so the fade restarts from transparent.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}
