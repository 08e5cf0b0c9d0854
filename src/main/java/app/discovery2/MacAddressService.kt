package app.discovery2

/**
 * A found service that may know the MAC addresses of its device.
 */
interface MacAddressService {
    /**
     * Both null and an empty list are possible values.
     */
    val macs: ArrayList<String>?
}
