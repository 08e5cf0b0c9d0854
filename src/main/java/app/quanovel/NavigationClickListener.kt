/*
 * Routes a click to one of two handlers by kind. The target must match the kind, since the casts
 * fail otherwise.
 */
package app.quanovel

import android.view.View
import app.video.player.MediaAdapter
import app.video.player.MediaPreviewFragment

/** Kind 1: the media cast screen's back arrow. Kind 2: a tap on a cell of the media grid. */
class NavigationClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as MediaPreviewFragment).goBack()
            else -> {
                val adapter = target as MediaAdapter
                // Rows with a tag that is not an Int are ignored.
                val position = v.tag as? Int ?: return
                // Tapping the selected cell, or a position past the list end, does nothing.
                if (position == adapter.selectedPosition || position >= adapter.items.size) return
                adapter.previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                // Both the old cell and the new cell are redrawn, so the highlight moves.
                adapter.previousPosition?.let { adapter.notifyItemChanged(it) }
                adapter.notifyItemChanged(position)
                adapter.callbacks.showItem(v.context, adapter.items[position])
            }
        }
    }
}
