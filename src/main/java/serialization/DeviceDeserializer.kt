package serialization

/**
 * Marks that saved devices are read with the app's own JSON shape
 * (app.devices.json.SavedContactableDeviceAdapter), old records included.
 */
class DeviceDeserializer
