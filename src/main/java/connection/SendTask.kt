package connection

import android.content.Context
import controllers.SendCallback
import remote.RemoteAdapter

/**
 * Sends the selected input of [adapter] once the TV is connected.
 */
class SendTask(
    private val callback: SendCallback,
    private val context: Context,
    private val adapter: RemoteAdapter,
    private val force: Boolean,
    private val send: (String, SendCallback) -> Unit
) : Runnable {
    /** The id of the input to send; set by the list before the task runs. */
    var inputId: String? = null

    override fun run() {
        // Without an id the run does nothing, and the callback is never called.
        val id = inputId ?: return
        // The injected send function decides delivery and calls the callback.
        send(id, callback)
    }
}
