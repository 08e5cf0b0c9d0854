package callbacks

import android.view.View
import app.action.GenericKeyAction
import app.pelratro.RemoteControlFragment
import com.bravovik.remoteforsamsung.R
import command.CommandType

/**
 * Kind 23: a key of the external TV page was released; the key whose title the view shows is sent
 * to the TV, named by that title.
 */
class ButtonCallback(private val owner: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = owner as RemoteControlFragment
        // Views other than these three send nothing.
        val title = when (view.id) {
            R.id.powerLayout -> R.string.external_tv_power
            R.id.inputLayout -> R.string.external_tv_input
            R.id.muteLayout -> R.string.external_tv_mute
            else -> return
        }
        // Without a session, nothing is sent.
        val session = androidx.recyclerview.widget.a.a(fragment) ?: return
        // getString gives the localized title, so the name sent follows the app's language.
        session.sendAction(GenericKeyAction(fragment.getString(title), 0), CommandType.NORMAL_BUTTON, null)
    }
}
