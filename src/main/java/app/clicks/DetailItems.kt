package app.clicks

import devicedetails.AdapterConstants
import devicedetails.DeviceDetailsComponentsItem

/** The id of a device-details row, which the rows' tags carry. */
internal fun DeviceDetailsComponentsItem.itemId(): String = id

/** The kind of a device-details row. */
internal fun DeviceDetailsComponentsItem.itemType(): AdapterConstants = type
