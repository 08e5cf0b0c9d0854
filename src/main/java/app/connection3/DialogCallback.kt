package app.connection3

import databinding.ConfirmationDialogBinding
import ui.dialog.ActionDialogView

/**
 * One callback class shared by several dialog and key callbacks.
 * [kind]: 0..3 do nothing, 4 stores the "don't ask again" choice when its checkbox is checked.
 */
class DialogCallback(private val kind: Int) : (Any?) -> Unit {

    companion object {
        val ERROR_IGNORE_A = DialogCallback(0)
        val ERROR_IGNORE_B = DialogCallback(1)
        val ERROR_IGNORE_C = DialogCallback(2)
        val ERROR_IGNORE_D = DialogCallback(3)
        val SAVE_PROMPT_CHECK = DialogCallback(4)
    }

    /**
     * Kinds 0 to 3 ignore the value; only kind 4 reads it, and then the value must be an
     * ActionDialogView holding a ConfirmationDialogBinding or the casts throw.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1, 2, 3 -> Unit
            else -> {
                val infoDialog = value as ActionDialogView
                val binding = infoDialog.binding as ConfirmationDialogBinding
                // The "don't ask again" flag is stored only when the box is checked; an unchecked
                // box leaves any earlier choice as it was.
                if (binding.checkBox.isChecked) {
                    com.bumptech.glide.f.z().g("avoid_prompts_dialog", true)
                }
            }
        }
    }
}
