/*
 * Connects to a device, first sending a wake-on-LAN request when it is a LAN device, then running
 * the connect on the IO dispatcher with the view model's scope.
 */
package app.online

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connection3.RemoteViewModel
import app.connection2.connectDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wakeonlan.WakeOnLan

suspend fun connectDevice(
    isLanDevice: Boolean, connection: RemoteViewModel, device: ContactableDevice,
    context: Context, viewModel: ViewModel
) {
    if (isLanDevice && connection is RemoteViewModel) {
        WakeOnLan().wakeDevice(connection, device)
    }
    // Read before switching dispatchers and passed on to the connect call.
    val viewModelScope = viewModel.viewModelScope
    withContext(Dispatchers.IO) {
        connection.connectDevice(context, viewModelScope, device)
    }
}
