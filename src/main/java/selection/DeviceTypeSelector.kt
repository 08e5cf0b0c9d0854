package selection

import devices.DeviceType

/** Picks the kind of device a remote drives. */
fun interface DeviceTypeSelector {
    /**
     * Called with the chosen kind. As a fun interface, it can be given as a lambda.
     */
    fun select(type: DeviceType)
}
