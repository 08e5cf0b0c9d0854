/*
 * Connection state holding a device; device is a var, so equality follows any reassignment.
 */
package app.connection2

import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice

data class ConnectingToDeviceState(var device: ContactableDevice) : ConnectionState() {
    override fun toString(): String = "ConnectingToDevice(device=$device)"
}
