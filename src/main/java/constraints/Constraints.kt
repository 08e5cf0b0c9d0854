package constraints

import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * An existing id is kept. Generated ids do not clash with ids from resources.
 */
private fun View.ensureId(): Int {
    if (id == View.NO_ID) id = View.generateViewId()
    return id
}

/** Connects [side] of this view to [targetSide] of [target] with [margin], in this view's parent. */
fun View.connectConstraint(side: Int, target: View, targetSide: Int, margin: Int) {
    // A view outside a ConstraintLayout is left unchanged.
    val parent = parent as? ConstraintLayout ?: return
    // Every child needs an id before the parent's constraints are cloned.
    ensureId()
    // The parent is named by PARENT_ID, so it needs no id of its own.
    if (target !== parent) target.ensureId()
    val set = ConstraintSet()
    set.clone(parent)
    val targetId = if (target === parent) ConstraintSet.PARENT_ID else target.ensureId()
    // When target is the parent, the side connects to the parent's edge.
    set.connect(ensureId(), side, targetId, targetSide, margin)
    set.applyTo(parent)
}

/**
 * Animates this view to [side] connected to [targetSide] of [target] with [margin] over [duration]
 * ms; [clearSide] is dropped first. [onEnd] runs when the animation ends.
 */
fun View.animateConstraintSet(
    clearSide: Int, side: Int, target: View, targetSide: Int, margin: Int, duration: Long, onEnd: Runnable?,
) {
    val parent = parent as? ConstraintLayout ?: return
    ensureId()
    if (target !== parent) target.ensureId()
    val set = ConstraintSet()
    set.clone(parent)
    // The clear runs before the connect, so a clearSide equal to side still ends connected.
    set.clear(ensureId(), clearSide)
    val targetId = if (target === parent) ConstraintSet.PARENT_ID else target.ensureId()
    set.connect(id, side, targetId, targetSide, margin)
    val transition = AutoTransition().setDuration(duration)
    transition.addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            // onEnd does not run when the transition is cancelled.
            onEnd?.run()
        }
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    })
    // This must come before applyTo, so the transition captures the old layout and animates to the
    // new one.
    TransitionManager.beginDelayedTransition(parent, transition)
    set.applyTo(parent)
}

/** Undoes the top offset ([margin]) this view was given in its parent: its top constraint is dropped. */
fun View.clearConstraints(margin: Int) {
    val parent = parent as? ConstraintLayout ?: return
    ensureId()
    val set = ConstraintSet()
    set.clone(parent)
    // Only the top constraint is cleared, and the view's other sides keep theirs.
    set.clear(ensureId(), ConstraintSet.TOP)
    set.applyTo(parent)
}
