package app.online

import app.dialog.BaseDialogLayout
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity

/** Button of the remote screen's TV information popup: closes it and connects again. */
class SmartOnlineAction(private val activity: SmartOnlineContainerActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(dialog: Any?) {
        (dialog as? BaseDialogLayout)?.dismiss(true, null)
        activity.reconnect()
    }
}
