package app.devices

import androidx.core.view.isVisible
import app.remote.core.RemoteCore
import device.details.BottomDeviceDetailsView
import devicedetails.DeviceDetailsCollapsibleGroup
import groupmodel.HelpItemBase

/**
 * Holding details about a group and adding it in the right position to the UI.
 * Note the [holder]'s listener needs to be a [BottomDeviceDetailsView]!
 */
internal class AddComponentGroupJob(
    private val holder: RemoteCore,
    private val newGroupInfo: ComponentGroupInfo) {

    /**
     * Returns without changes when the listener, adapter, title or children are missing, or when a
     * group with the same title already exists.
     */
    fun run() {
        // sanity
        val listener = holder.first ?: return
        // Throws ClassCastException if the holder's listener is not a BottomDeviceDetailsView.
        val adapter = (listener as BottomDeviceDetailsView).componentsAdapter ?: return
        val newGroup = newGroupInfo.title ?: return
        val newGroupChildren = newGroupInfo.children ?: return
        val newItem = DeviceDetailsCollapsibleGroup(
            newGroup, newGroupChildren
        )

        // A group whose title equals holder.currentState goes first, at index 0. Any other group
        // is appended at the end.
        val indexToAdd: Int
        val sections = adapter.groups
        val existingGroups = sections.first as ArrayList<HelpItemBase>

        // is that a 'current' state services able to send?
        val isCurrentState = holder.third == newGroup

        // add current state services on top
        indexToAdd = if (isCurrentState) 0 else existingGroups.size

        // is the group already added?
        if (existingGroups.any { it.title == newItem.title }) {
            println("Tried to add an already exists group!")
            // The duplicate check runs before anything is mutated, so a repeated call leaves the
            // groups and flags untouched.
            return
        }

        println("Added a new group with the title: ${newItem.title}")

        // 1. Add the new group to the list
        if (indexToAdd in 0..existingGroups.size) {
            // sections.c holds one flag per group at the same index, so it must grow in step with
            // existingGroups. For example, inserting at 0 turns [true, false] into [false, true,
            // false].
            existingGroups.add(indexToAdd, newItem)
            // Insert a new false at the position of the added group
            val newFlags = BooleanArray(existingGroups.size)
            // Copies the flags before the insertion point, then copies the rest shifted one place
            // right.
            System.arraycopy(sections.second as BooleanArray, 0, newFlags, 0, indexToAdd)
            newFlags[indexToAdd] = false // Add the new flag at the corresponding position
            System.arraycopy(
                sections.second as BooleanArray,
                indexToAdd,
                newFlags,
                indexToAdd + 1,
                (sections.second as BooleanArray).size - indexToAdd
            )
            sections.second = newFlags
        } else {
            throw IndexOutOfBoundsException("Insert index is out of bounds")
        }

        // 2. Calculate the flattened position of the new group
        val groupPosition = existingGroups.indexOf(newItem)
        // The adapter position is the sum of sections.Q0 over every group before the new one. For
        // example, groups giving 3 and 1 put the new group at 4.
        var flattenedPosition = 0
        for (sectionIndex in 0 until groupPosition) {
            flattenedPosition += sections.rowCount(sectionIndex)
        }

        // Notify the adapter about the new item
        adapter.notifyItemInserted(flattenedPosition)
        // Notify about changes in the range of items after the new group
        adapter.notifyItemRangeChanged(
            flattenedPosition,
            existingGroups.size - flattenedPosition
        )

        adapter.listener?.let {
            it as BottomDeviceDetailsView
            // Makes the list visible when the first group arrives. This return exits run().
            if (it.binding.deviceComponentsRv.isVisible) return
            // show
            it.binding.deviceComponentsRv.isVisible = true
        }
    }
}
