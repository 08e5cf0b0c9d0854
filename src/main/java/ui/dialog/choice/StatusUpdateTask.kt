/*
 * Applies a new status to a custom choice dialog once its old text has faded out. It sets the
 * text, size, colour and spinner, then fades the text back in.
 */
package ui.dialog.choice

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import app.view.fadeIn
import app.view.fadeOut

class StatusUpdateTask(
    private val view: CustomChoiceListDialogView,
    private val newStatus: String,
    @DimenRes private val textSizeRes: Int,
    @ColorRes private val textColorRes: Int,
    private val showProgress: Boolean
) : Runnable {
    override fun run() {
        view.binding.statusTv.text = newStatus
        // getDimension returns pixels and setTextSize takes sp, so 32 px at scaled density 2
        // becomes 16 sp.
        view.binding.statusTv.setTextSize(
            view.resources.getDimension(textSizeRes) / view.resources.displayMetrics.scaledDensity
        )
        view.binding.statusTv.setTextColor(ContextCompat.getColor(view.context, textColorRes))
        // Alpha 0 marks a hidden spinner. Fading only when its state changes keeps the animation
        // from replaying.
        if (showProgress && view.binding.statusPb.alpha == 0f)
            view.binding.statusPb.fadeIn()
        else if (!showProgress && view.binding.statusPb.alpha != 0f)
            view.binding.statusPb.fadeOut()
        view.binding.statusTv.fadeIn(200)
    }
}
