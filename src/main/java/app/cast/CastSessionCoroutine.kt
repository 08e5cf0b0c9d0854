package app.cast

import android.content.Context
import app.connection3.RemoteViewModel
import app.util.action.UnaryAction

class CastSessionCoroutine(
    private val device: RemoteViewModel,
    private val sessionStarter: suspend (Context, CastLambda) -> Unit,
    private val callback: UnaryAction,
    private val name: String,
    private val connector: suspend (Context, String, UnaryAction) -> Unit
) {
    suspend fun start() {
        // Without an activity context the session is not started and the callback is never called.
        val activityContext = device.activityContext ?: return
        val castLambda = CastLambda(callback, activityContext, name, device, connector)
        // The lambda runs against the device cache and connects to the entry whose name matches.
        sessionStarter(activityContext, castLambda)
    }
}
