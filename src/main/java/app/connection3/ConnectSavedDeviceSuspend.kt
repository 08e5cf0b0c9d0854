/*
 * Suspends while the view model's connector runs refreshMacAddresses for the saved device, using
 * the stored context.
 */
package app.connection3

import android.content.Context
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

class ConnectSavedDeviceSuspend(
    private val viewModel: RemoteViewModel,
    private val context: Context,
    private val savedDevice: SavedContactableDevice
) {
    suspend operator fun invoke() {
        viewModel.connector.refreshMacAddresses(context, savedDevice)
    }
}
