package app.misc

import android.view.View

/**
 * This will be used when we change the display state by changing the alpha and then
 * changing the visibility
 */
class VisibilityRunnable(private val view: View, private val visibility: Int, private val endAction: Runnable?, private val mode: Int) : Runnable {

    /**
     * Mode 0 sets alpha to 1, and any other mode sets it to 0. The given visibility is applied in
     * both cases, before endAction runs.
     */
    override fun run() {
        when (mode) {
            0 -> fadeIn()
            else -> fadeOut()
        }
    }

    private fun fadeIn() {
        view.alpha = 1f
        view.visibility = visibility
        endAction?.run()
    }

    private fun fadeOut() {
        view.alpha = 0f
        view.visibility = visibility
        endAction?.run()
    }
}
