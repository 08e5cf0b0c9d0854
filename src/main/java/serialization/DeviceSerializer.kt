package serialization

/**
 * Marks that saved devices are written with the app's own JSON shape
 * (app.devices.json.SavedContactableDeviceAdapter).
 */
class DeviceSerializer
