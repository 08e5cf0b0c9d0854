package app.devicelist

/**
 * The screen that shows the device lists and handles their clicks.
 */
interface DeviceListHost
