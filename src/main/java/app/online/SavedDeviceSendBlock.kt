package app.online

import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.CoroutineScope

/** Sends the saved [device] again, when it is one; see [sendSavedDevice]. */
class SavedDeviceSendCoroutine(
    private val device: ContactableDevice,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only a SavedContactableDevice is sent; other device kinds are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (device as? SavedContactableDevice)?.let { sendSavedDevice(it) }
    }
}
