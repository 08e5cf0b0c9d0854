/*
 * Callback that turns a connection outcome into the view model's next step, with index picking the
 * path. Index 0 reads a Result and passes ConnectedState or DisconnectedState to a.s. Any other
 * index reads an ActionDialogView and posts an instructions request to stateLiveData.
 */
package app.connection2

import app.connection3.RemoteViewModel
import databinding.ConfirmationDialogBinding as ActionDialogBinding
import app.instructions.InstructionalBundle
import platform.PlatformType as ConnectionInfo
import com.bravovik.remoteforsamsung.R
import ui.dialog.ActionDialogView

class ConnectionResultHandler(val adapter: RemoteViewModel, val index: Int) : (Any?) -> (Unit) {

    override fun invoke(p1: Any?) {
        // Any nonzero index takes this path, so p1 must be an ActionDialogView or the cast throws.
        if (index != 0) {
            val vw = p1 as ActionDialogView
            if ((vw.binding as ActionDialogBinding).checkBox.isChecked) {
                com.bumptech.glide.f.z().g("avoid_prompts_dialog", true)
            }
            val ib = InstructionalBundle(
                R.string.connection_failed_instructions_tv_note,
                arrayListOf(R.string.connection_failed_instructions_tv_note_secondary),
                arrayListOf(
                    R.string.connection_failed_instructions_dialog_message_step1,
                    R.string.connection_failed_instructions_dialog_message_step2,
                    R.string.connection_failed_instructions_dialog_message_step3,
                    R.string.connection_failed_instructions_dialog_message_step4,
                    R.string.connection_failed_instructions_dialog_message_step5
                ),
                "Hq3ZhS7NXHE",
                true
            )
            // postValue lets this run off the main thread, and observers receive the action later
            // on the main thread.
            adapter.stateLiveData.postValue(RequestInstructionsAction(ib))
            return
        }
        // On index 0, a success value must be a PlatformType, and a failure's cause is wrapped in
        // a new Exception.
        val res = p1 as Result<*>
        val e = res.exceptionOrNull()
        if (e == null) {
            androidx.recyclerview.widget.a.s(adapter, ConnectedState(res.getOrNull() as ConnectionInfo))
        } else {
            androidx.recyclerview.widget.a.s(adapter, DisconnectedState(Exception(e)))
        }
    }
}
