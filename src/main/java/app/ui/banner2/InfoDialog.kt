/*
 * A dialog layout that inflates its own view and binds a button row, an icon and two text views.
 * It calls an optional user callback when the button is touched. createBinding builds the binding,
 * and onBeforeShow, which relies on it, starts the dialog fully transparent and attaches the touch
 * listener. Tap-to-dismiss is kept in a private flag exposed through dismissOnTap.
 */
package app.ui.banner2

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.InfoDialogBinding
import app.dialogs.AnimatedDialogLayout
import app.touch.TouchListener

class InfoDialog(context: Context) : AnimatedDialogLayout(context){
    /**
     * Callback run on button touches with this dialog as argument; while null, touches call
     * nothing.
     */
    var userOnBtnClick: ((InfoDialog) -> Any?)? = null
    private var dismissOnTapEnabled = true
    /**
     * The button callback gets this dialog when the touch fires, not when the listener is built.
     */
    val touchListener = TouchListener({ userOnBtnClick?.invoke(this) })
    override var dismissOnTap: Boolean get() = dismissOnTapEnabled
        set(dismissOnTap) {
        dismissOnTapEnabled = dismissOnTap
    }
    override fun createBinding(): ViewBinding {
        val view = View.inflate(context, 2131558478, this)
        // id of the view being looked up, reported when it is missing
        var missingId = 2131361977
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward
        // before each one. So when the chain stops, missingId names the first view that was not
        // found.
        val buttonLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361977)
        if (buttonLayout != null) {
            missingId = 2131361978
            val buttonText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361978)
            if (buttonText != null) {
                missingId = 2131362468
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362468)
                if (icon != null) {
                    missingId = 2131362660
                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362660)
                    if (textView != null) {
                        missingId = 2131362705
                        val textView2 = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362705)
                        if (textView2 != null) {
                            return InfoDialogBinding(view as ConstraintLayout, buttonLayout, buttonText, icon, textView, textView2)
                        }
                    }
                }
            }
        }
        // The exception names the missing view by its resource name rather than its raw id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun onBeforeShow() {
        this.alpha = 0f
        (binding as InfoDialogBinding).buttonLayout.setOnTouchListener(touchListener)
    }
    override fun getCrashUniqueIdentifier() = "cidv"

    /**
     * Narrows the parent's binding to InfoDialogBinding, which is the only type createBinding
     * returns.
     */
    override val binding: InfoDialogBinding
        get() = super.binding as InfoDialogBinding
}
