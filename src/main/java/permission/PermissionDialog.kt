/*
 * Inflates the permission layout into an animated dialog layout. Before each show it starts the
 * view transparent and attaches a touch listener to the explanation text. A touch runs the
 * caller's stored action and then dismisses the dialog.
 */
package permission

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.dialogs.AnimatedDialogLayout
import app.touch.TouchListener
import com.bravovik.remoteforsamsung.R
import databinding.PermissionDialogBinding

/**
 * Explains a denied permission; its button (for example "open settings") runs the given action.
 */
class PermissionDialog(context: Context) : AnimatedDialogLayout(context) {
    /**
     * Stays null until setUserOnPositiveBtnClick is called; while null, a touch only dismisses.
     */
    private var userOnPositiveBtnClick: ((Any?) -> Any)? = null
    private val touchListener = TouchListener({
        // The dialog itself is the action's argument, and the action runs before dismiss().
        userOnPositiveBtnClick?.invoke(this)
        dismiss()
    })

    override var dismissOnTap: Boolean = true

    fun setUserOnPositiveBtnClick(action: ((Any?) -> Any)?) {
        userOnPositiveBtnClick = action
    }

    /** Shows the dialog in [container]. */
    fun show(container: ConstraintLayout, lockOtherViews: Boolean) = showIn(container, lockOtherViews)

    override fun createBinding(): ViewBinding = PermissionDialogBinding.bind(View.inflate(context, R.layout.permission_dialog, this))

    override fun onBeforeShow() {
        // The listener is attached on each show to the binding built by createBinding.
        alpha = 0f
        (binding as PermissionDialogBinding).settingsExplainationTv.setOnTouchListener(touchListener)
    }

    override fun getCrashUniqueIdentifier() = "pmdv"
}
