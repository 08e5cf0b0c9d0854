package app.util

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

object LazyKt {
    /**
     * Moves [view] by constraining its [side] to [targetSide] of [parent] with [margin], animated over
     * [duration] ms. [startSide] is the side of the view that was constrained before.
     */
    fun animateConnect(
        view: View,
        startSide: Int,
        side: Int,
        parent: ConstraintLayout,
        targetSide: Int,
        margin: Int,
        duration: Long,
    ) {
        val set = ConstraintSet()
        set.clone(parent)
        // The old side is cleared first, so the view is not held by both the old and the new
        // constraint.
        set.clear(view.id, startSide)
        set.connect(view.id, side, ConstraintSet.PARENT_ID, targetSide, margin)
        // Must begin before applyTo so ChangeBounds records the old bounds and animates to the
        // new.
        TransitionManager.beginDelayedTransition(parent, ChangeBounds().setDuration(duration))
        set.applyTo(parent)
    }
}
