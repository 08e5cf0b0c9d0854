package app.ui.motion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends a background-colour blend: the view keeps [finalColor], then [endAction] runs. */
class FloatingOwner(
    private val finalColor: Int,
    private val view: View,
    private val endAction: Runnable?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Set outright, so the view ends on this colour even when the blend was stopped early.
        view.setBackgroundColor(finalColor)
        endAction?.run()
    }
}
