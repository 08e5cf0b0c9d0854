package inputdialogs

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A dialog that offers its choices in a grid. */
interface GridDialog {
    val context: Context
    /**
     * The adapter that fills the grid of choices.
     */
    val gridAdapter: RecyclerView.Adapter<*>
}
