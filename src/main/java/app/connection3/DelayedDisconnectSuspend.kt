package app.connection3

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits 1700 ms; if the scope is still active and no response was recorded yet,
 * marks [hasResponded] and calls [onDelayed] without an error.
 */
class DelayedDisconnectSuspend(
    private val hasResponded: Ref.BooleanRef,
    private val onDelayed: (Exception?) -> Unit
) {
    /**
     * Fires the fallback at most once: the shared flag is set before the callback, so a later
     * response can see that the fallback already ran.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1700L)
        // A cancelled scope or a recorded response skips the fallback.
        if (scope.isActive && !hasResponded.element) {
            hasResponded.element = true
            onDelayed.invoke(null)
        }
    }
}
