package wifi

import kotlinx.coroutines.CoroutineScope

/** The Wi-Fi networks a TV can join; [selectedPosition] is the picked row. */
abstract class WifiAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Null while no row is picked.
     */
    var selectedPosition: Int? = null
    val items = ArrayList<Any?>()
    var listener: Any? = null
}

/** The view of the Wi-Fi list; [host] is the dialog that shows it. */
interface WifiListView {
    val host: Any?
}

/** Hands the picked network [item] to [list]'s dialog. */
class WifiSelectionTask(private val list: WifiListView, private val item: Any?, private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A host that is not a function of one argument gets nothing, and the pick is dropped.
        val callback = list.host as? (Any?) -> Unit ?: return
        callback(item)
    }
}
