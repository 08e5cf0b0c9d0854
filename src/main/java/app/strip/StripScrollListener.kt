/*
 * Tracks the bank list's total vertical scroll by adding each dy to currRVYScroll.
 */
package app.strip

import androidx.recyclerview.widget.RecyclerView

class StripScrollListener(private val rootView: CollectionStripView): RecyclerView.OnScrollListener(){

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        rootView.currRVYScroll += dy
    }

}
