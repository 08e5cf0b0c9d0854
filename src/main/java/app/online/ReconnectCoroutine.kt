package app.online

import app.connection3.RemoteViewModel
import com.bravovik.remoteforsamsung.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** Drops the connection of the session in [remote] and connects again; [onDone] runs on the main thread. */
class ReconnectCoroutine(
    private val remote: Ref.ObjectRef<RemoteViewModel?>,
    private val onDone: () -> Any?,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no model it returns at once, and onDone never runs.
        val model = remote.element ?: return
        val context = model.activityContext
        val device = App.currentDevice
        // Disconnects even when a missing context or device prevents reconnecting.
        model.disconnect()
        if (context != null && device != null) {
            model.connector.connectToDevice(context, device)
        }
        // onDone runs on Main after either path.
        withContext(Dispatchers.Main) { onDone() }
    }
}
