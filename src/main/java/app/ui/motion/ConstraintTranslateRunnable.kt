package app.ui.motion

import android.animation.TimeInterpolator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Business logic to animate translation of a view in a constraint layout.
 */
class ConstraintTranslateRunnable(
    private val parentView: ConstraintLayout, private val view: View, private val relatedView: View,
    private val interpolator: TimeInterpolator, private val duration: Long,
    private val clearSide: Int, private val startSide: Int, private val endSide: Int,
    private val margin: Int, private val endAction: Runnable?
) : Runnable {

    /**
     * Order matters: beginDelayedTransition must run before applyTo so ChangeBounds can record the
     * old bounds and animate to the new ones.
     */
    override fun run() {
        //report children that have no id
        for (i in 0 until parentView.childCount) {
            val child = parentView.getChildAt(i)
            // This only logs; ids are assigned below to view and relatedView alone.
            if (child.id == -1) {
                println("This view doesn't have id!")
            }
        }

        // Ensure both views have IDs
        view.ensureViewId()
        // Both ids must exist before clone and connect so the constraint set has entries for them.
        relatedView.ensureViewId()

        // Cloning keeps every current constraint, so only the cleared side and the new connection
        // change.
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentView)

        // Clear current constraints and set new ones
        val transition = androidx.transition.ChangeBounds()
        transition.setInterpolator(interpolator)
        transition.setDuration(duration)

        // Clear old connection
        constraintSet.clear(view.id, clearSide)

        // Add new connection
        constraintSet.connect(view.id, startSide, relatedView.id, endSide, margin)

        // Set up transition listener for completion callback
        transition.addListener(EndActionTransitionListener(endAction))

        // Begin transition
        androidx.transition.TransitionManager.beginDelayedTransition(parentView, transition)

        // Apply constraint changes
        constraintSet.applyTo(parentView)
    }
}
