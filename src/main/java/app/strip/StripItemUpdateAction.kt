/*
 * Applies one strip edit when invoked as a function: it fetches the owner's list adapter and items
 * RecyclerView at call time, then adds the item to its group or removes it.
 */
package app.strip

import app.topstrip.ui.IdentifiedStripItem as UserStripItem
import app.topstrip.ui.StripGroup

internal class StripItemUpdateAction(private val owner: CollectionStripView,
                             private val item: UserStripItem,
                             private val group: StripGroup,
                             private val mode: Int): () -> Unit {
    override fun invoke(): Unit {
        // Mode 0 inserts; every other value removes.
        when (mode) {
            0 -> {
                val adapter = owner.listAdapter
                val view = owner.binding.itemsRV

                adapter.insertAt(item, group, view)
            }

            else -> {
                val adapter = owner.listAdapter
                val view = owner.binding.itemsRV

                adapter.remove(item, group, view)
            }
        }
    }

}
