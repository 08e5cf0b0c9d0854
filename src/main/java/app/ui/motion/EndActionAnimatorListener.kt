package app.ui.motion

import android.animation.Animator

/**
 * Simple animator listener that just runs the end action
 */
class EndActionAnimatorListener(
    private val endAction: Runnable?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }

    /**
     * This runs only on end. A cancelled Animator also gets onAnimationEnd after
     * onAnimationCancel, so the action runs then too.
     */
    override fun onAnimationEnd(animation: Animator) {
        endAction?.run()
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
