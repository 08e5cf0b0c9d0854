/*
 * Shrinks a view to 95% on press and brings it back to 100% on release, both over 100 ms with the
 * view's property animator.
 */
package press

import android.view.View

/** The shrink a button shows while pressed. */
object PressAnimations {
    private const val PRESSED_SCALE = 0.95f
    private const val DURATION = 100L

    @JvmStatic
    fun animatePress(view: View) {
        view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start()
    }

    @JvmStatic
    fun animateRelease(view: View) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
    }
}
