package app.dialogs

import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * A centred, fading dialog that lists items; [bindListeners] wires its views before it shows.
 */
abstract class BaseListDialogView<B : ViewBinding>(context: Context) : AnimatedDialogLayout(context) {

    abstract override fun createBinding(): B

    @Suppress("UNCHECKED_CAST")
    override val binding: B
        get() = super.binding as B

    abstract fun bindListeners()

    /**
     * Alpha is set to 0 before showing, so the dialog is unseen until its alpha is raised.
     * Listeners are bound before it appears.
     */
    override fun onBeforeShow() {
        alpha = 0f
        bindListeners()
    }
}
