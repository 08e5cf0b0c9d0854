package app.devices

import devicedetails.DeviceDetailsComponentsItem

/**
 * One titled group of device details waiting to be added to the details list.
 */
data class ComponentGroupInfo(
    val title: String?,
    val children: List<DeviceDetailsComponentsItem>?,
)
