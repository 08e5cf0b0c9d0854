package databinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of a list screen: its list. */
interface ListScreenBinding : ViewBinding {
    /**
     * Lets shared code reach the list of any binding that implements this.
     */
    val recyclerView: RecyclerView
}
