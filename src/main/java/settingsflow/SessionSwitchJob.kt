package settingsflow

import app.connection3.RemoteViewModel
import com.bravovik.remoteforsamsung.App
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** The remote type changed in the settings: the smart TV session in [session] is closed. */
class SessionSwitchJob(
    private val session: Ref.ObjectRef<RemoteViewModel?>,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = session.element ?: return
        model.disconnect()
        // The app state is cleared only if it still points at this model, so a newer session is
        // left in place.
        if ((App.appState as Any?) === model) App.appState = null
    }
}
