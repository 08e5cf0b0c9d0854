package actions

import android.view.View

/**
 * A touch action on a feature screen. Kind 27: the touch pad's hint, which fades away when tapped.
 */
class FeatureAction(private val feature: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // Only kind 27 does anything, and the view is GONE after a 200 ms fade.
            27 -> view.animate().alpha(0f).setDuration(200L).withEndAction { view.visibility = View.GONE }.start()
        }
    }
}
