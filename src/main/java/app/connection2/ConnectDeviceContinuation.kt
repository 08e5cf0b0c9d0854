/*
 * Stores the context and scope, passes ConnectingState to a.s, then builds a ConnectDeviceSuspend
 * for the device and runs it.
 */
package app.connection2

import android.content.Context
import app.connection3.ConnectDeviceSuspend
import app.connection3.RemoteViewModel
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import kotlinx.coroutines.CoroutineScope as C_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoteViewModel.connectDevice(context: Context, scope: C_2, device: ContactableDevice) {
    setContextAndScope(context, scope)
    androidx.recyclerview.widget.a.s(this, ConnectingState)
    val q = ConnectDeviceSuspend(this, context, device)
    // Runs on Dispatchers.IO, and the caller stays suspended until the connect call returns.
    withContext(Dispatchers.IO) { q() }
}
