package devices

import android.content.Context
import app.device.network.DeviceContactsLoader
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import rows.DetailRow

/** The details [device] reports about itself, or null when it could not be asked. */
suspend fun loadDeviceDetails(context: Context, device: ContactableDevice): List<DetailRow>? =
    DeviceContactsLoader(context, device).load()
