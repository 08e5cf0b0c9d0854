/*
 * A titled link row. Its random id lives in the class body, so equals and copy ignore it and each
 * copy gets a new one.
 */
package devicedetails

import android.os.Parcel
import java.util.UUID

data class DeviceDetailsServiceLinkItem(
    override val itemTitle: String,
    @JvmField val url: String
) : DeviceDetailsComponentsItem {
    override val id: String = UUID.randomUUID().toString()
    override val type: AdapterConstants = AdapterConstants.SERVICE_LINK

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {}
}
