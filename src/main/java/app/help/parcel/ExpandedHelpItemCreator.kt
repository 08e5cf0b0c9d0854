/*
 * Builds ExpandedHelpItem objects when unparcelling: each item comes from its Parcel constructor,
 * and new arrays start all null.
 */
package app.help.parcel

import android.os.Parcel
import android.os.Parcelable
import com.bravovik.remoteforsamsung.help.objs.ExpandedHelpItem

class ExpandedHelpItemCreator : Parcelable.Creator<ExpandedHelpItem> {
    override fun createFromParcel(parcel: Parcel) = ExpandedHelpItem(parcel)

    override fun newArray(size: Int): Array<ExpandedHelpItem?> = arrayOfNulls(size)
}
