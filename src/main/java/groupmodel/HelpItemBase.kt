package groupmodel

import android.os.Parcel
import android.os.Parcelable

/** A titled group of rows in a collapsible list. */
open class HelpItemBase(val title: String?, items: List<*>?) : Parcelable {
    val items: List<Any?> = items.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
