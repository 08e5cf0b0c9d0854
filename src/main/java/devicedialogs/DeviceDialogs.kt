/*
 * Builds the options dialog that asks for confirmation before closing or forgetting a saved TV,
 * with the TV's nickname in the title.
 */
package devicedialogs

import android.content.Context
import app.dialogs.createOptionsDialog
import com.bravovik.remoteforsamsung.R
import ui.dialog.ActionDialogView

/**
 * The confirmation shown before closing a saved TV's details ([primary]) or forgetting the TV.
 */
object DeviceDialogs {
    /**
     * primary true chooses the close text and false the forget text. A null nickname fills the
     * title's format argument with an empty string.
     */
    fun create(context: Context, primary: Boolean, nickname: String?, onConfirm: (ActionDialogView) -> Unit): ActionDialogView =
        createOptionsDialog(
            context,
            title2 = context.getString(if (primary) R.string.saved_device_close else R.string.saved_device_forget, nickname ?: ""),
            onPositiveBtnClick = onConfirm,
            positiveBtnText = R.string.ok,
            negativeBtnText = R.string.nevermind,
            icon = R.drawable.placeholder_s
        )
}
