package app.cast2

import kotlinx.coroutines.CoroutineScope
import ui.dialog.ProgressDialogView

/** Shows why the video could not be prepared for the TV in the progress dialog. */
class CastErrorUpdate(
    private val progress: ProgressDialogView,
    private val error: Exception,
) : suspend (CoroutineScope) -> Unit {
    /**
     * [scope] is not used. The dialog shows [error] as it is.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        progress.showError(error)
    }
}
