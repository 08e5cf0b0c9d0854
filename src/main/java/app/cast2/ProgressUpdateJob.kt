/*
 * Holds a progress dialog, a shared int reference and a float, and when run as a coroutine block
 * passes the reference's current element and the float to ProgressDialogView.updateStatus.
 */
package app.cast2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ui.dialog.ProgressDialogView

class ProgressUpdateJob(
    reporter: ProgressDialogView,
    progress: Ref.IntRef,
    value: Float
) : suspend (CoroutineScope) -> Unit {
    val progress: Ref.IntRef = progress
    val value: Float = value
    val reporter: ProgressDialogView = reporter
    override suspend fun invoke(scope: CoroutineScope) {
        ProgressDialogView.updateStatus(reporter, progress.element, value)
    }
}
