package app.ui.selection

import androidx.recyclerview.widget.RecyclerView

/** Something that shows its content in a RecyclerView. */
interface RecyclerViewProvider {
    /**
     * The RecyclerView in which this provider shows its content.
     */
    fun getRV(): RecyclerView
}
