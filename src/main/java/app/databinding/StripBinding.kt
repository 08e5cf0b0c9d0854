package app.databinding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of strip, the key bank: its grid of keys and the fade at its end. */
class StripBinding(
    private val rootView: View,
    @JvmField val endFade: LinearLayoutCompat,
    @JvmField val itemsRV: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * list and recyclerView are both itemsRV under other names and return the same view.
     */
    val list: RecyclerView get() = itemsRV
    val recyclerView: RecyclerView get() = itemsRV
}
