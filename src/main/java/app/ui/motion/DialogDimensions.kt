@file:JvmName("LazyKt")

package app.ui.motion

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Gives a centred dialog the width [size] px, or its parent's width when that is smaller;
 * [mask] marks the arguments the caller left at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun applyDimension(size: Int, view: View, mask: Int) {
    // Throws unless the view sits in a ConstraintLayout.
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    // A width of 0, meaning no parent or not yet laid out, sets no limit.
    val parentWidth = (view.parent as? ViewGroup)?.width ?: 0
    // Size 900 in a 720 px parent gives 720; in a 1080 px parent, 900.
    params.width = if (parentWidth in 1 until size) parentWidth else size
    view.layoutParams = params
}

/** Centres the dialog in its ConstraintLayout parent, sized to its content. */
fun resetDimension(view: View) {
    // A view without ConstraintLayout params gets new wrap-content ones.
    val params = view.layoutParams as? ConstraintLayout.LayoutParams
        ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    view.layoutParams = params
}
