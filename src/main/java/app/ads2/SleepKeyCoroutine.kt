/*
 * Sends KEY_SLEEP from a coroutine. It reaches the sender through owner's keys controller, its
 * recycler view and that view's RemoteAdapter, uses the host activity as context and passes
 * SendCallback.forKey for the result.
 */
package app.ads2

import controllers.SendCallback
import kotlinx.coroutines.CoroutineScope
import remote.RemoteAdapter

class SleepKeyCoroutine(
    val owner: RemoteAdapter, val activity: HostActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val smartTVKeysController = owner.keysController
        val recyclerView = smartTVKeysController.recyclerView
        // Nothing is sent while the keys controller's recycler view is null, and the adapter must
        // be a RemoteAdapter or the cast throws.
        if (recyclerView != null) {
            val sender = (recyclerView.adapter as RemoteAdapter).sender
            sender.sendKey(
                activity,
                "KEY_SLEEP",
                SendCallback.forKey,
            )
        }
    }
}
