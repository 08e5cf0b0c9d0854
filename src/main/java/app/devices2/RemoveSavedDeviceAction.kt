/*
 * Deletes a saved device by id from the repo's in-memory list and from the entries reached through
 * f.z(): the id list, the device's own entry, and any last-connection or last-used entries that
 * point at it. It returns Unit when the device was found and null when it was not.
 */
package app.devices2

import app.helpers.AppHelpers
import com.bumptech.glide.f

class RemoveSavedDeviceAction(private val store: SavedDevicesRepo, private val deviceId: String) {

    suspend operator fun invoke(): Unit? {
        // The in-memory list is checked first; the loader runs only when the list is null or does
        // not hold the id.
        val device =
            store.savedDevices?.find { it.id == deviceId } ?: AppHelpers.loadSavedDevice(deviceId)
        if (device != null) {
            // remove from local RAM
            store.savedDevices?.remove(device)

            // remove from local DB
            val id = device.id
            val idList = f.z().getStringList("saved_devices_id_list")?.toMutableList()
            if (idList != null) {
                idList.remove(id)
                f.z().putStringList("saved_devices_id_list", idList)
            }
            f.z().remove("saved_device_${id}}")

            // remove from <devicename, deviceIp> cache
            val lastDevicename = f.z().getString("last_connection_attempt_device_name", null)
            if (lastDevicename != null) {
                // The cached connection pair is matched by name, not by id, so both keys are
                // removed only when the stored name equals this device's name.
                if (device.name == lastDevicename) {
                    f.z().remove("last_connection_attempt_device_ip")
                    f.z().remove("last_connection_attempt_device_name")
                }
            }
            if (device.id == f.z().getString("last_used_device_id", null)) {
                f.z().remove("last_used_device_id")
            }
            return Unit
        }
        return null
    }
}
