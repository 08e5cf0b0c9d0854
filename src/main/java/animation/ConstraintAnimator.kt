package animation

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.ui.motion.ensureViewId

/**
 * Slides a view inside its ConstraintLayout parent by moving which of its vertical edges
 * ([ConstraintSet.TOP] = 3, [ConstraintSet.BOTTOM] = 4) is tied to which edge of the parent.
 */
object ConstraintAnimator {

    fun prepareForAnimation(view: View) {
        view.ensureViewId()
    }

    /** Ties [edge] of the view to [parentEdge] of [parent], centred horizontally. */
    fun connectToParent(view: View, edge: Int, parent: ConstraintLayout, parentEdge: Int, margin: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Tying both start and end to the parent centres the view horizontally.
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // Both vertical ties are cleared first, so only the new edge stays constrained.
        detach(params, ConstraintSet.TOP)
        detach(params, ConstraintSet.BOTTOM)
        attach(params, edge, parentEdge, margin)
        view.layoutParams = params
    }

    /**
     * Moves the tie from [fromEdge] to [toEdge] (against [parentEdge] of [parent]) over
     * [duration] ms, then runs [endAction]. [mask] marks arguments the caller left at their
     * defaults; all are given here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun animateConstraint(
        view: View, fromEdge: Int, toEdge: Int, parent: ViewGroup, parentEdge: Int, margin: Int,
        duration: Long, endAction: Runnable?, mask: Int = 0
    ) {
        val transition = ChangeBounds().setDuration(duration)
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                endAction?.run()
            }
        })
        // This must come before the layout params change, so the transition records the old
        // bounds.
        TransitionManager.beginDelayedTransition(parent, transition)
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Only fromEdge is cleared. A tie on the other vertical edge stays, and both apply.
        detach(params, fromEdge)
        attach(params, toEdge, parentEdge, margin)
        view.layoutParams = params
    }

    /**
     * Any edge other than TOP is treated as BOTTOM, so any value but 3 clears the bottom ties.
     */
    private fun detach(params: ConstraintLayout.LayoutParams, edge: Int) {
        if (edge == ConstraintSet.TOP) {
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        }
    }

    private fun attach(params: ConstraintLayout.LayoutParams, edge: Int, parentEdge: Int, margin: Int) {
        val parentId = ConstraintLayout.LayoutParams.PARENT_ID
        if (edge == ConstraintSet.TOP) {
            // Any parentEdge other than TOP is taken as the parent's bottom.
            if (parentEdge == ConstraintSet.TOP) params.topToTop = parentId else params.topToBottom = parentId
            // The margin goes on the edge that was tied, top or bottom.
            params.topMargin = margin
        } else {
            if (parentEdge == ConstraintSet.TOP) params.bottomToTop = parentId else params.bottomToBottom = parentId
            params.bottomMargin = margin
        }
    }
}
