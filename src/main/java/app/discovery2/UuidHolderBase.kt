package app.discovery2

import app.startup.ServiceType
import devicedetails.DeviceDetailsComponentsItem
import java.util.regex.Pattern

abstract class UuidHolderBase : MacAddressService {
    var label: String? = null
    var model: String? = null
    var host: String? = null
    var status: ServiceType? = null

    /** MAC addresses of the device, when the service carries them. */
    override var macs: ArrayList<String>? = null

    /** The address of the service's device. */
    val ip: String
        get() = host.orEmpty()

    abstract fun getDisplayName(): String?

    /** Rows for the device details view; null when the service has none. */
    open fun getDetails(): MutableList<DeviceDetailsComponentsItem>? = null

    companion object {
        /**
         * Returns the text after the first "uuid:" up to the next colon, e.g. "x uuid:abc:1" gives
         * "abc"; null when absent.
         */
        fun extractUuid(userAgent: String): String? {
            val pattern = Pattern.compile("uuid:([^:]+)")
            val matcher = pattern.matcher(userAgent)
            return if (matcher.find(0)) {
                matcher.group(1)
            } else null
        }
    }


}
