/*
 * Dismisses every dialog in the host activity's dialog container and suspends until all of them
 * report that they are gone. Children are filtered with LambdaPredicate.isDialog, each match gets
 * its own DialogDismissCoroutine launched in the caller's scope, and joinAll waits for all the
 * jobs. A missing container, or one with no dialogs, returns at once.
 */
package app.ads2

import android.view.View
import androidx.core.view.children
import app.dialog.BaseDialogLayout as DialogView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ChildrenCollectCoroutine(
    val container: HostActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val constraintLayout = container.requireBinding().dialogContainer
        // The dialogs currently shown in the container.
        @Suppress("UNCHECKED_CAST")
        val dialogs = constraintLayout?.children
            ?.filter(LambdaPredicate.isDialog as (View) -> Boolean)
            ?.toList()
        if (dialogs != null && dialogs.isNotEmpty()) {
            val deferredList = ArrayList<Job>(dialogs.size)
            for (item in dialogs) {
                // Launching each job instead of awaiting them in turn lets the dismissals run
                // together, so the total wait is that of the slowest one.
                deferredList.add(
                    scope.launch(block = DialogDismissCoroutine(item as DialogView))
                )
            }
            deferredList.joinAll()
        }
    }
}
