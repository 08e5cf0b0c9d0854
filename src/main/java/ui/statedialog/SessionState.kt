package ui.statedialog

import androidx.annotation.StringRes
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R

/**
 * The kind of remote session: a Smart TV over the network, the phone's built-in IR emitter, or an
 * IR dongle plugged into the headset jack. Stored by name in "curr_session_state_name".
 */
enum class SessionState(@StringRes val titleRes: Int) {
    SMART(R.string.session_state_smart),
    IR(R.string.session_state_ir),
    INPUT(R.string.session_state_input);

    /** The name shown to the user; the enum name while the app is not running (layout preview). */
    fun label(): String = App.instance?.getString(titleRes) ?: name
}
