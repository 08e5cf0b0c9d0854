package app.animation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.motion.centerHorizontally as centerViewHorizontally
import app.ui.motion.centerVertically as centerViewVertically
import app.ui.motion.ensureViewId

/** Ties [edge] of [view] to [parentEdge] of its ConstraintLayout [parent], [margin] px apart. */
fun anchorToParent(view: View, edge: Int, parent: ConstraintLayout, parentEdge: Int, margin: Int) {
    // ConstraintSet works with view ids, so both views get one before the set is built.
    view.ensureViewId()
    val parentId = parent.ensureViewId()
    val constraintSet = ConstraintSet()
    // Cloning copies the parent's current constraints, so applyTo changes only this edge and keeps
    // the rest.
    constraintSet.clone(parent)
    constraintSet.connect(view.id, edge, parentId, parentEdge, margin)
    constraintSet.applyTo(parent)
}

/** Centres [view] horizontally in its ConstraintLayout parent. */
fun centerHorizontally(view: View) = view.centerViewHorizontally()

/** Centres [view] vertically in its ConstraintLayout parent. */
fun centerVertically(view: View) = view.centerViewVertically()
