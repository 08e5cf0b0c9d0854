package details

/** A row of the device details that stands for another device, [deviceId]. */
class DeviceDetailItem(val deviceId: String?)
