package app.popups

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogLayout

/** The dialog shown in [activity], if any: the last one added to its content. */
fun findVisibleDialog(activity: Activity): BaseDialogLayout? {
    // Returns null when there is no content view yet.
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
    return findIn(content)
}

private fun findIn(group: ViewGroup): BaseDialogLayout? {
    // Runs from the last child down, so the most recently added dialog wins; nested groups are
    // searched depth-first.
    for (i in group.childCount - 1 downTo 0) {
        val child: View = group.getChildAt(i)
        if (child is BaseDialogLayout && child.visibility == View.VISIBLE) return child
        if (child is ViewGroup) findIn(child)?.let { return it }
    }
    return null
}
