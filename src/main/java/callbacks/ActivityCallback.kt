package callbacks

import android.view.View
import app.connection.ConnectionCallback
import app.cast2.CastManager
import app.remote4.RemoteControlFragment
import app.remote4.ShowMessageJob
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remote.RemoteKey
import ui.dialog.ProgressDialogView
import voice.ui.RemoteSelectView
import voice.ui.RemoteSupport

/**
 * A callback bound to its [owner]; [kind] picks what it runs:
 * 2 the remote picker sheet was touched, so its remote is sent to the page; 4 the progress
 * dialog was tapped, which cancels it; 15 a key button of the D-pad page was released, which sends
 * the key its tag names; 17 the remote screen's connection popup (its action button reconnects
 * or lists the devices through [owner]); 21 the cast progress was cancelled, which stops the cast.
 */
class ActivityCallback(@JvmField val owner: Any, private val kind: Int) : (Any?) -> Unit, ConnectionCallback {
    /** The popup's connection was made; the popup closes by itself. */
    override fun onConnected() {}

    override fun invoke(p: Any?) {
        when (kind) {
            // Nothing is sent when the picker has no callback.
            2 -> ((owner as RemoteSelectView).callback as RemoteSupport?)?.sendSelectedRemote()
            4 -> {
                val dialog = owner as ProgressDialogView
                // The cancel action gets the dialog itself; without one, the tap does nothing.
                dialog.userOnCancelBtnClick?.invoke(dialog)
            }
            15 -> {
                val fragment = owner as RemoteControlFragment
                // The view's tag must be an integer; any other tag throws NumberFormatException.
                val key = RemoteKey.fromButtonTag((p as View).tag.toString().toInt())
                @Suppress("UNCHECKED_CAST")
                fragment.lifecycleScope.launch(block = ShowMessageJob(fragment, key, null) as suspend CoroutineScope.() -> Unit)
            }
            21 -> (owner as CastManager).stopSession(false)
            else -> {}
        }
    }
}
