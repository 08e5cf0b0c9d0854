/*
 * A titled value row. Its id is the uniqueId constructor property, so equal items share ids, and
 * the two-argument constructor supplies a random one.
 */
package devicedetails

import android.os.Parcel
import java.util.UUID

data class DeviceDetailsServiceTextItem(
    override val itemTitle: String,
    val uniqueId: String,
    @JvmField val value: String
) : DeviceDetailsComponentsItem {
    constructor(itemTitle: String, value: String) : this(itemTitle, UUID.randomUUID().toString(), value)

    override val id: String
        get() = uniqueId

    override val type: AdapterConstants = AdapterConstants.SERVICE_TEXT

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {}
}
