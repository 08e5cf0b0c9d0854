package devicelist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of a device list: [side] on both sides, [top] above each row and [bottom] below
 * the last one.
 */
class SpacingItemDecoration(
    private val side: Int,
    private val bottom: Int,
    private val top: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 rows, only position 4 gets bottom. A view with no position (-1) gets it only when
        // itemCount is 0.
        val position = parent.getChildAdapterPosition(view)
        outRect.left = side
        outRect.right = side
        outRect.top = top
        outRect.bottom = if (position == state.itemCount - 1) bottom else 0
    }
}
