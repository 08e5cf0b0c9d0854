package model

import android.os.Parcel
import android.os.Parcelable

/**
 * A titled group of a collapsible list (a help-centre entry, a group of device details): the
 * title shown and the entries it expands to.
 */
open class HelpItemBase(
    var title: String?,
    items: List<*>?
) : Parcelable {
    /** The entries the group expands to; none when made without. */
    var items: List<Any?> = items.orEmpty()

    /** The text of the group's row. */
    open fun getItemTitle(): String = title.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
