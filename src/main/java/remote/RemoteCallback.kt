package remote

import app.helpers.AppHelpers
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import e8.UnaryAction
import ui.dialog.ActionDialogView

/**
 * Positive button of the nickname dialog shown from settings (kind 9): the saved TV goes back to
 * its own name, and the device row is redrawn.
 */
class RemoteCallback(private val target: Any, private val kind: Int) : UnaryAction<ActionDialogView> {
    override fun invoke(p: ActionDialogView) {
        // The cast throws for any other target, so the target must be a SettingsActivity.
        val activity = target as SettingsActivity
        // Without a saved TV nothing changes, but the dialog still closes.
        App.savedDevice?.let { device ->
            device.nickname = device.name
            AppHelpers.updateDevice(device)
        }
        p.dismiss()
        // Row 0, the device row, is redrawn to show the restored name.
        activity.binding.recyclerView.adapter?.notifyItemChanged(0)
    }
}
