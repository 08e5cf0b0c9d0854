package devices

import android.content.Context
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import rows.DetailRow
import rows.LabeledRow

/** The known details of [device] as rows: its name. */
fun loadDeviceDetails(context: Context, device: ContactableDevice): List<DetailRow>? =
    listOf(LabeledRow(context.getString(com.bravovik.remoteforsamsung.R.string.device_detail_name), device.name))
