/*
 * Confirmation dialog with a title, a message, a checkbox, a close icon, and positive and negative
 * buttons. createBinding inflates the layout and gathers its children into a
 * ConfirmationDialogBinding. setupViews hides the view and attaches touch listeners to the close
 * icon and both buttons. Each listener wraps a DialogButtonClick that runs the matching user
 * callback, if one is set, and then dismisses the dialog.
 */
package ui.dialog

import databinding.ConfirmationDialogBinding
import app.touch.TouchListener

import android.content.Context
import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.dialogs.BaseDialogView

class ActionDialogView(context: Context) : BaseDialogView(context) {

    /**
     * Fixed identifier handed to the base class; each of the dialog classes here returns a
     * different string.
     */
    override fun getCrashUniqueIdentifier(): String
        = "chdv"

    /**
     * Kept mutable, so a caller can change it per instance.
     */
    override var dismissOnTap: Boolean = true

    /**
     * Inflates the layout with this view as root, then requires each child by id. A missing child
     * throws NullPointerException naming its resource, so the layout and these ids must change
     * together.
     */
    override fun createBinding(): ViewBinding {
        val view = View.inflate(context, 2131558477, this)
        val kswitch = ViewBindings.findChildViewById<CheckBox>(view, 2131362004)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362004))
        val layoutButtons = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362005)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362005))
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362015)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362015))
        val msg = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362423)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362423))
        val msgText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362424)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362424))
        val neg = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362468)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362468))
        val pos = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362500)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362500))
        val negText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362501)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362501))
        val posText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362659)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362659))
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362705)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362705))

        // The arguments are positional, so their order must match the ConfirmationDialogBinding
        // constructor. Swapping two views of the same type would still compile.
        return ConfirmationDialogBinding(
                view as ConstraintLayout,
                kswitch,
                layoutButtons,
                close,
                msg,
                msgText,
                neg,
                pos,
                negText,
                posText,
                title
        )
    }

    /**
     * Starts fully transparent; the three listeners attached here are the fields declared below.
     */
    override fun setupViews() {
        alpha = 0f

        (binding as ConfirmationDialogBinding).closeIcon.setOnTouchListener(closeTouchListener)
        (binding as ConfirmationDialogBinding).positiveBtn.setOnTouchListener(positiveTouchListener)
        (binding as ConfirmationDialogBinding).negativeBtn.setOnTouchListener(negativeTouchListener)
    }


    /**
     * Kind 2 falls into the else branch of DialogButtonClick, which is the positive action; the
     * user callback runs before dismiss.
     */
    val positiveTouchListener = TouchListener(DialogButtonClick(this, 2))

    /**
     * When this is null the positive button only dismisses; any value the callback returns is
     * ignored.
     */
    var userOnPositiveBtnClick: ((ActionDialogView) -> Any?)? = null

    /**
     * Kind 1 selects the negative action, which runs userOnNegativeBtnClick and then dismisses.
     */
    val negativeTouchListener = TouchListener(DialogButtonClick(this, 1))

    var userOnNegativeBtnClick: ((ActionDialogView) -> Any?)? = null

    /**
     * Kind 0 selects the close-icon action, which runs userOnCloseIconClick and then dismisses.
     */
    val closeTouchListener = TouchListener(DialogButtonClick(this, 0))

    var userOnCloseIconClick: ((ActionDialogView) -> Unit)? = null

    /**
     * Narrows the base binding by a cast, which throws if createBinding ever returns another
     * binding type.
     */
    override val binding: ConfirmationDialogBinding
        get() = super.binding as ConfirmationDialogBinding
}
