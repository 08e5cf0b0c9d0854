package app.strip

import androidx.recyclerview.widget.GridLayoutManager

/** Header rows of the key bank take the whole width of the grid. */
class GridSpanSizeLookup(
    private val adapter: TopStripListAdapter,
    private val layoutManager: GridLayoutManager,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * A header fills the row (spanCount columns); any other item takes one column.
     */
    override fun getSpanSize(position: Int): Int =
        if (adapter.headerPositions.containsKey(position)) layoutManager.spanCount else 1
}
