package remotes

import android.content.Context
import android.hardware.ConsumerIrManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravovik.remoteforsamsung.R
import ui.statedialog.SessionState

/**
 * One choice of the remote-type picker: the kind of session the remote runs.
 */
data class RemoteEntry(
    val state: SessionState,
    @StringRes val title: Int,
    @DrawableRes val icon: Int
) {
    val name: String get() = state.name

    companion object {
        /**
         * The remote types this device can run: the smart-TV remote over Wi-Fi, and infrared
         * through the built-in emitter or, without one, through a headphone-jack adapter.
         */
        fun available(context: Context): List<RemoteEntry> {
            // Without an IR service or emitter, the headphone-jack adapter entry is offered
            // instead.
            val ir = context.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
            val infrared = if (ir?.hasIrEmitter() == true)
                // States are taken by position: 0 smart, 1 IR, 2 adapter. Reordering SessionState
                // changes which session each entry starts.
                RemoteEntry(SessionState.values()[1], R.string.remote_type_ir, R.drawable.remote_type_ir)
            else
                RemoteEntry(SessionState.values()[2], R.string.remote_type_input, R.drawable.remote_type_input)
            // The list always holds two entries, with the smart remote first.
            return listOf(RemoteEntry(SessionState.values()[0], R.string.remote_type_smart, R.drawable.remote_type_smart), infrared)
        }
    }
}
