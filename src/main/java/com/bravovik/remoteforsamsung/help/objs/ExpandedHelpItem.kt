/*
 * Parcelable row data for an expanded help entry: description, read-more label and id.
 */
package com.bravovik.remoteforsamsung.help.objs

import android.os.Parcel
import android.os.Parcelable
import app.help.parcel.ExpandedHelpItemCreator

data class ExpandedHelpItem(
    var description: String?,
    var readMoreTitle: String?,
    val itemId: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readInt())

    override fun describeContents(): Int = 0

    /**
     * Write order must match the parcel constructor. A null itemId is written as 0 and reads back
     * as 0, not null.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(description)
        p0.writeString(readMoreTitle)
        p0.writeInt(itemId ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR = ExpandedHelpItemCreator()
    }
}
