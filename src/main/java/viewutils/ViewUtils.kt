package viewutils

import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Moves [view] in [parent]: its [clearSide] constraint is dropped and its [side] is connected to
 * [targetSide] of the view [targetId], with a transition of [duration] ms; [onEnd] runs when it
 * ends. [mask] is unused.
 */
fun animateConstraintChange(
    view: View, clearSide: Int, side: Int, parent: ConstraintLayout, targetSide: Int, targetId: Int,
    duration: Long, onEnd: Runnable?, mask: Int = 0,
) {
    val set = ConstraintSet()
    set.clone(parent)
    set.clear(view.id, clearSide)
    set.connect(view.id, side, targetId, targetSide)
    val transition = AutoTransition().setDuration(duration)
    if (onEnd != null) {
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) = onEnd.run()
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }
    TransitionManager.beginDelayedTransition(parent, transition)
    set.applyTo(parent)
}

/** Enables or disables [view] and all views under it. */
fun setViewEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) setViewEnabled(view.getChildAt(i), enabled)
    }
}
