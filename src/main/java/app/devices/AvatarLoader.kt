/*
 * Reads avatar entries from the avatars XML resource into list items and notes which entry matches
 * the device's saved avatar name. It then opens the avatar picker on the main dispatcher with that
 * list and selection.
 */
package app.devices

import androidx.constraintlayout.widget.ConstraintLayout
import app.devices.dialogs.CallbackHolder
import app.list.ListItem
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.util.LinkedList

internal class AvatarLoader(
    private val layout: ConstraintLayout,
    private val device: SavedContactableDevice,
    private val callback: CallbackHolder) {

    suspend fun load() {
        val items = LinkedList<ListItem>()
        var selectedAvatar: Int? = null
        layout.resources.getXml(R.xml.avatars).apply {
            var index = 0
            // The loop walks the pull parser event by event, and next() at the bottom advances for
            // every event, so no branch may skip it.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (name == "avatar") {
                        val nameAttr = getAttributeValue(null, "name")
                        val resourceAttr = getAttributeResourceValue(null, "resource", 0)
                        if (nameAttr != null && resourceAttr != 0) {
                            items.add(ListItem(nameAttr, null, resourceAttr))
                            // If several entries share the device's avatar name, the last one
                            // wins; no match leaves selectedAvatar null, so nothing is
                            // preselected.
                            if (nameAttr == device.avatarName)
                                selectedAvatar = index
                        }
                        index++
                    }
                }
                next()
            }
        }
        // The picker creates and shows views, so it is built on the main dispatcher, while the
        // parsing above runs in whatever context called load.
        withContext(Dispatchers.Main) {
            ShowAvatarPickerJob(layout, selectedAvatar, items, device, callback).show()
        }
    }
}
