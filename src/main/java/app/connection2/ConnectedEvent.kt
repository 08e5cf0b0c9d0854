/*
 * Connection event pairing a RemoteViewModel with a SavedContactableDevice, printed as
 * Connected(adapter=..., device=...).
 */
package app.connection2

import app.connection3.RemoteViewModel
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

data class ConnectedEvent(val adapter: RemoteViewModel, val device: SavedContactableDevice) : ConnectionEvent() {
    override fun toString(): String = "Connected(adapter=$adapter, device=$device)"
}
