/*
 * Dismisses one dialog and suspends until the dialog's dialogDidDismissed hook completes a
 * CompletableDeferred.
 */
package app.ads2

import app.dialog.BaseDialogLayout as DialogView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import remote.CompleteDeferredLambda

class DialogDismissCoroutine(
    val dialog: DialogView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Completed by the dialog once its dismissal has finished.
        val dismissed = CompletableDeferred<Unit>()
        // The hook is set before dismiss(), so a completion during dismiss is not missed; if it
        // never fires, await suspends until the coroutine is cancelled.
        dialog.dialogDidDismissed = CompleteDeferredLambda(dismissed, 1)
        dialog.dismiss()
        dismissed.await()
    }
}
