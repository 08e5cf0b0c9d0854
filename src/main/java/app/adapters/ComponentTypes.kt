package app.adapters

import devicedetails.AdapterConstants
import devicedetails.DeviceDetailsComponentsItem

/** The row kind of a device-details item, whose view type the adapter reports. */
internal fun DeviceDetailsComponentsItem.componentType(): AdapterConstants = type
