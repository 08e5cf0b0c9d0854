/*
 * Disconnects the RemoteViewModel held in the shared reference, then rebuilds the remote-select
 * back stack from the settings activity.
 */
package settings

import com.bravovik.remoteforsamsung.settings.SettingsActivity
import app.connection3.RemoteViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSettingsCoroutine(private val stateRef: Ref.ObjectRef<Any?>, private val activity: SettingsActivity) {
    suspend operator fun invoke() {
        (stateRef.element as RemoteViewModel).disconnect()

        // Navigation starts activities, so it is moved to the main dispatcher whatever context
        // invoke runs in.
        withContext(Dispatchers.Main) {
            RemoteSelectNavigation.navigate(activity)
        }
    }
}
