package app.ui.motion

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * TransitionListener that runs the end action when the transition completes
 */
class EndActionTransitionListener(
    private val endAction: Runnable?
) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        // A null action is allowed; the transition then ends with no callback.
        endAction?.run()
    }
}
