package app.devices.dialogs

import app.model.ListItem
import java.util.LinkedList

/**
 * Told which item of a [DeviceListAdapter] was clicked.
 */
interface DeviceCallback {
    /**
     * position indexes items, the list that the adapter holds when the click happens.
     */
    fun itemClicked(position: Int, items: LinkedList<ListItem>)
}
