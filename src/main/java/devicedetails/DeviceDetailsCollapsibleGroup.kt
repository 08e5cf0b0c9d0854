/*
 * A titled group of detail items that is also a component item itself, with a fresh random id for
 * each instance; parceling writes no data.
 */
package devicedetails

import android.os.Parcel
import groupmodel.HelpItemBase
import java.util.UUID

class DeviceDetailsCollapsibleGroup(
    title: String?,
    items: List<DeviceDetailsComponentsItem>?
) : HelpItemBase(title, items), DeviceDetailsComponentsItem {
    override val id: String = UUID.randomUUID().toString()
    override val type: AdapterConstants = AdapterConstants.COLLAPSIBLE_GROUP


    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {}
}
