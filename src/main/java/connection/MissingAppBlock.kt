package connection

import app.connection3.RemoteViewModel
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.adapters.smart.connect.types.samsung.sockets.shared.SamsungMissingAppException
import kotlinx.coroutines.CoroutineScope

/** The TV lacks the app a command needed: the remote shows it. */
class MissingAppBlock(private val manager: Any, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * This does nothing unless App.appState is a RemoteViewModel. The shown exception has an empty
     * message.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (App.appState as? RemoteViewModel)?.showError(SamsungMissingAppException(""))
    }
}
