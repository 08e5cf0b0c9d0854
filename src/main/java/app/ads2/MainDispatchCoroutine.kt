package app.ads2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step after a sync: notes in the crash log that the sync finished.
 */
class MainDispatchCoroutine(val activity: HostActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Implementing the suspend function type lets callers pass this object straight to launch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FirebaseCrashlytics.getInstance().log("AOCA: sync done")
    }
}
