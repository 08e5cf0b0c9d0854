package constraints

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Small ConstraintSet edits on a view inside a ConstraintLayout. */
object ViewConstraints {
    /** Gives [view] a generated id when it has none, so constraints can name it. */
    @JvmStatic
    fun ensureViewId(view: View) {
        if (view.id == View.NO_ID) view.id = View.generateViewId()
    }

    /** Constrains the top of [view] to the top of its parent, [margin] pixels below it. */
    @JvmStatic
    fun alignTopToParent(view: View, margin: Int) {
        // The margin is in pixels.
        edit(view) { it.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin) }
    }

    /** Constrains [side] of [view] to [anchorSide] of [anchor] (ConstraintSet side constants). */
    @JvmStatic
    fun connectSides(view: View, side: Int, anchor: View, anchorSide: Int, margin: Int) {
        // The anchor needs an id before connect reads anchor.id.
        ensureViewId(anchor)
        edit(view) { it.connect(view.id, side, anchor.id, anchorSide, margin) }
    }

    private fun edit(view: View, change: (ConstraintSet) -> Unit) {
        // The view needs its id before the clone, or the cloned set would not include it.
        ensureViewId(view)
        // This throws ClassCastException when the parent is not a ConstraintLayout or is null.
        val parent = view.parent as ConstraintLayout
        val set = ConstraintSet()
        set.clone(parent)
        // The change edits only the copy, and nothing moves until applyTo.
        change(set)
        set.applyTo(parent)
    }
}
