/*
 * Shows help items once they are loaded: it turns off the activity's loading state, then gives the
 * itemsList RecyclerView a vertical LinearLayoutManager and a HelpItemsAdapter over the items.
 */
package app.help

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.help.adapter.HelpItemsAdapter
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import java.util.ArrayList

class CollectHelpItemsBlock(private val activity: HelpSelectionActivity,
                            private val items: ArrayList<*>){
    fun collect() {
        activity.setLoading(false)
        val lm = LinearLayoutManager(activity)
        val adapter =
            HelpItemsAdapter(activity, items)
        (activity.binding.itemsList as RecyclerView).layoutManager = lm
        (activity.binding.itemsList as RecyclerView).adapter = adapter
    }
}
