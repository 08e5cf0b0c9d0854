/*
 * Builds a device from a manually entered address and opens ConnectionActivity for it, marking the
 * connection as a manual, undiscovered device.
 */
package app.vellator

import android.content.Intent
import app.connect.DeviceSource
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import com.bravovik.remoteforsamsung.vellator.VellaTorActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ConnectManualDeviceJob(
    private val ipAddressRef: Ref.ObjectRef<String>,
    private val activity: VellaTorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val ipAddress = ipAddressRef.element
        val middleIp = ipAddress.replace(",", ".")
        // Commas count as dots, and the name comes from the last block, so 192.168,1.42 gives
        // Device 42.
        var deviceName = middleIp.split(".").lastOrNull()
        deviceName = if (deviceName != null) "Device $deviceName" else ipAddress

        val device = ContactableDevice(deviceName, ipAddressRef.element)

        // Set before startActivity, since the intent carries only the source and discovery flags,
        // not the device itself.
        App.currentDevice = device
        val intent = Intent(activity, ConnectionActivity::class.java)
        intent.putExtra("connection_referer", DeviceSource.MANUAL_DEVICE)
        intent.putExtra("is_device_discovered", false)
        activity.startActivity(intent)
    }
}
