package extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.motion.capitalizeWords

object ViewExtensions {
    /** Every word capitalised, e.g. "my song" gives "My Song". */
    fun capitalizeWords(text: String): String = text.capitalizeWords()

    /** Constrains [side] of [view] to [targetSide] of [target], [margin] px away. */
    fun constrain(view: View, side: Int, target: View, targetSide: Int, margin: Int) {
        // Does nothing unless the view sits directly inside a ConstraintLayout.
        val parent = view.parent as? ConstraintLayout ?: return
        // ConstraintSet keys on ids, so a view without one gets a generated id first.
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        val set = ConstraintSet()
        // Cloning keeps the parent's current constraints, so only this one connection changes.
        set.clone(parent)
        // The parent is named by PARENT_ID, not by its own id.
        val targetId = if (target === parent) ConstraintSet.PARENT_ID else target.id
        set.connect(view.id, side, targetId, targetSide, margin)
        set.applyTo(parent)
    }

    /** Constrains the start of [view] to the start of its parent. */
    fun pinStart(view: View) = constrainToParent(view, ConstraintSet.START)

    /** Constrains the end of [view] to the end of its parent. */
    fun pinEnd(view: View) = constrainToParent(view, ConstraintSet.END)

    /**
     * Same steps as constrain, with the parent as target and no margin.
     */
    private fun constrainToParent(view: View, side: Int) {
        val parent = view.parent as? ConstraintLayout ?: return
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        val set = ConstraintSet()
        set.clone(parent)
        set.connect(view.id, side, ConstraintSet.PARENT_ID, side, 0)
        set.applyTo(parent)
    }
}
