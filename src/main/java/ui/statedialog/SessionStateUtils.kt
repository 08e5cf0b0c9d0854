package ui.statedialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.connection.SessionStateDialog
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.learnmore.LearnMoreActivityNew

object SessionStateUtils {

    /**
     * SMART and one IR kind: the built-in emitter when the device has one, otherwise the
     * headset-jack dongle.
     */
    fun getSupportedStates(): List<SessionState> {
        val irManager = App.instance?.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
        val hasIrEmitter = irManager?.hasIrEmitter() == true
        return listOf(SessionState.SMART, if (hasIrEmitter) SessionState.IR else SessionState.INPUT)
    }

    /** The stored session state, or null when none is stored. */
    fun getCurrentState(): SessionState? =
        com.bumptech.glide.f.z().getString("curr_session_state_name", null)?.let { SessionState.valueOf(it) }

    /**
     * Asks the user to switch to [state]; the switch button runs [onSwitch], "learn more" opens the
     * explanation of that state.
     */
    fun showStateChangeDialog(activity: Activity, root: View, state: SessionState, onSwitch: () -> Any?) {
        val dialog = SessionStateDialog(activity)
        (dialog.binding as app.databinding.SessionStateDialogBinding).learnMoreWrapper.tag = state
        dialog.binding.root.findViewById<android.widget.TextView>(com.bravovik.remoteforsamsung.R.id.session_name).text = state.label()
        dialog.userOnSwitchClick = { _, _ -> onSwitch() }
        dialog.userOnLearnMoreClick = { _, chosen ->
            activity.startActivity(Intent(activity, LearnMoreActivityNew::class.java).putExtra("first_state", chosen))
        }
        dialog.showIn(root as ConstraintLayout)
    }
}
