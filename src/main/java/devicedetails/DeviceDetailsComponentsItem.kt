package devicedetails

import android.os.Parcelable

/** One row of the device details list: a group, a link or a text field. */
interface DeviceDetailsComponentsItem : Parcelable {
    /**
     * componentType and itemType both return type, so a row's view type and its click kind always
     * agree.
     */
    val id: String
    val type: AdapterConstants

    /** The row title; groups carry theirs as the group title. */
    val itemTitle: String?
        get() = null

    /** The kind of this row, which gives its view type. */
    fun componentType(): AdapterConstants = type

    /** The row id, as the click handling reads it. */
    fun itemId(): String = id

    /** The kind of this row, as the click handling reads it. */
    fun itemType(): AdapterConstants = type
}
