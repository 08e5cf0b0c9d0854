package devicedetails

import android.view.View

class GroupLongClickListener(private val adapter: DeviceDetailsAdapter) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val tag = adapter.parseTag(view)
        if (tag != null) {
            val groupId = tag.first
            // Finds the group whose id matches the first half of the tag set on the child row.
            val group = (adapter.groups.first as ArrayList<*>).find { group ->
                (group as? DeviceDetailsComponentsItem)?.id == groupId
            }

            val controller = adapter.sectionController
            val sectionIndex = controller.sectionIndex
            // Gives -1 if no group matched, and the loop below then adds nothing, leaving pos at
            // 0.
            val groupIndex = sectionIndex.sections.indexOf(group)

            // Calculate the correct position of the header item
            var pos = 0
            // Example: if the sections before this one hold 3 and 4 items, the header sits at
            // position 7.
            for (i in 0 until groupIndex) {
                // Add the number of items in each preceding section to find the header's position
                pos += sectionIndex.rowCount(i)
            }

            val sectionItem = sectionIndex.positionAt(pos)

            // Toggle the collapse state of the section
            if (sectionIndex.expanded[sectionItem.groupIndex]) {
                controller.toggleGroup(pos)
            }
        } else {
            println("Tag is missing or malformed.")
        }

        // The long press is always reported as consumed, even when the tag could not be parsed.
        return true
    }
}
