/*
 * Starts one connection attempt. It posts a connecting status, puts the target into
 * ConnectingState and routes its state changes to deviceListener. It then awaits
 * viewModel.timeoutHandler on the IO dispatcher before calling connectDevice in viewModelScope.
 * Setting stateLiveData.value and calling observe directly require invoke to run on the main
 * thread.
 */
package app.connect

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.connection2.ConnectingState
import app.connection2.UpdateStatusEvent
import app.connection3.RemoteViewModel
import app.connection2.connectDevice
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionStarter(
    private val viewModel: ConnectionViewModel,
    private val context: Context,
    private val target: RemoteViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val device: ContactableDevice,
    private val activity: Context
) {
    suspend operator fun invoke() {
        // On a retry the title gets the attempt number: a retryCount of 2 gives the reconnect text
        // followed by (#2), while a retryCount of 0 uses the plain connecting text.
        val connectingTitle = if (viewModel.retryCount != 0) "${context.getString(R.string.trying_to_reconnect)} (#${viewModel.retryCount})"
        else context.getString(R.string.trying_to_connect)
        viewModel.stateLiveData.postValue(UpdateStatusEvent(connectingTitle, .12f))
        target.stateLiveData.value = ConnectingState
        target.stateLiveData.observe(viewLifecycleOwner, viewModel.deviceListener)

        // remember the last connection attempt
        val deviceName = device.name
        val deviceIp = device.ip
        App.instance.let {
            f.z().k("last_connection_attempt_device_name", deviceName)
            f.z().k("last_connection_attempt_device_ip", deviceIp)
        }

        val timeout = target.timeoutMs
        // withContext suspends until this block returns, so connectDevice below is not reached
        // until the timeoutHandler call has finished.
        withContext(Dispatchers.IO) { viewModel.timeoutHandler(timeout) }
        println("-------------------------------------------------------")
        println("----------------- Connection started! -----------------")
        println("------------- This should be called once! -------------")
        println("-------------------------------------------------------")
        target.connectDevice(activity, viewModel.viewModelScope, device)
    }
}
