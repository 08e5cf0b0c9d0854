/*
 * Logs the connect request, then suspends while the view model's connector connects to the given
 * device using the stored context.
 */
package app.connection3

import android.content.Context
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice

class ConnectDeviceSuspend(
    private val viewModel: RemoteViewModel,
    private val context: Context,
    private val device: ContactableDevice
) {

    suspend operator fun invoke() {
        println("status: Asked to connect!")
        viewModel.connector.connectToDevice(context, device)
    }
}
