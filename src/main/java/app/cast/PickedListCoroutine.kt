package app.cast

import android.content.Context
import app.connection3.RemoteViewModel
import app.util.functional.ResultCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the TV's apps ([isForApps]) or inputs as a list to pick from; the pick is sent with
 * [onResult], and [onFailure] hears how it went.
 */
class PickedListCoroutine(
    private val isForApps: Boolean,
    private val items: Any,
    private val context: Context,
    private val host: RemoteViewModel,
    private val onFailure: (Exception?) -> Unit,
    private val onResult: ResultCallback,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // [items] must be an ArrayList or the cast throws. The launcher gets !isForApps, so its
        // flag is true for inputs.
        @Suppress("UNCHECKED_CAST")
        val launcher = DialogLauncher(!isForApps, items as ArrayList<*>, context, host, onFailure, onResult, null)
            as suspend (CoroutineScope) -> Unit
        // Runs in the caller's scope, so cancelling the caller cancels the dialog step.
        launcher(scope)
    }
}
