package app.cast2

import kotlinx.coroutines.CoroutineScope
import ui.dialog.ProgressDialogView

/** The video is on its way to the TV (or its preparation was stopped): the progress dialog goes. */
class CastStatusUpdate(private val progress: ProgressDialogView) : suspend (CoroutineScope) -> Unit {
    /**
     * [scope] is not used. The call only closes the progress dialog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        progress.dismiss(true, null)
    }
}
