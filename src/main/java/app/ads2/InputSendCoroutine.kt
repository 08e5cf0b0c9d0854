/*
 * Sends an input over the remote connection from a coroutine. It reaches a RemoteAdapter through
 * adapter0's input controller and its recycler view, then passes the sender's runConnected a
 * SendTask that wraps sender::sendInputById and SendCallback.forInput.
 */
package app.ads2

import connection.SendTask
import controllers.SendCallback
import kotlinx.coroutines.CoroutineScope
import remote.RemoteAdapter

class InputSendCoroutine(
    val adapter0: RemoteAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter0Controllers = adapter0.inputController
        val recyclerView = adapter0Controllers.recyclerView
        // If the recycler view is null or the adapter has no context, the call ends without
        // sending.
        if (recyclerView != null) {
            // The recycler view's adapter is used, not adapter0 itself, and it must be a
            // RemoteAdapter or the cast throws.
            val adapter = recyclerView.adapter as RemoteAdapter
            val sender = adapter.sender
            val sendInput = sender::sendInputById
            val callback = SendCallback.forInput
            val context = adapter.context
            if (context != null) {
                sender.runConnected(context, SendTask(callback, context, adapter, false, sendInput))
            }
        }
    }

}
