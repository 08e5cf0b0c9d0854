/*
 * Status dialog built around a ViewFlipper. setupViews shows the first page and routes touches on
 * the button row and the frame to one TouchListener. updateStatus sets the status text and can
 * animate the progress ring. showError switches to the second page, hides both status texts and
 * fills in the error text. Nothing shown here switches back, so updateStatus calls made after
 * showError change views that are no longer displayed.
 */
package ui.dialog

import databinding.StatusDialogBinding
import app.touch.TouchListener

import android.content.Context
import android.view.View
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.mikhaellopez.circularprogressbar.CircularProgressBar

import callbacks.ActivityCallback

import app.dialogs.BaseDialogView

class ProgressDialogView(context: Context) : BaseDialogView(context) {

    override fun getCrashUniqueIdentifier(): String
        = "cpdv"

    override var dismissOnTap: Boolean = true

    /**
     * Each child id is required, and a missing one throws NullPointerException naming its
     * resource. Three of the lookups keep no result; they only ensure that those views exist in
     * the layout.
     */
    override fun createBinding(): ViewBinding {
        val view = View.inflate(context, 2131558481, this)
        val buttonLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131361991)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131361991))
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361992)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131361992))
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362135)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362135))
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362196)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362196))
        val frame = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362232)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362232))
        val progress = ViewBindings.findChildViewById<CircularProgressBar>(view, 2131362512)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362512))
        val progressText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362650)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362650))
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362651)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362651))
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362657)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362657))
        val flipper = ViewBindings.findChildViewById<ViewFlipper>(view, 2131362768)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362768))

        // The arguments are positional, so their order must match the StatusDialogBinding
        // constructor.
        return StatusDialogBinding(
                view as ConstraintLayout,
                buttonLayout,
                cancel,
                frame,
                progress,
                progressText,
                title,
                flipper
        )
    }

    /**
     * Starts transparent. The tag lets other code find this view with findViewWithTag.
     */
    override fun setupViews() {
        alpha = 0f
        tag = "CentralProgressDialogView"

        (binding as StatusDialogBinding).viewFlipper.displayedChild = 0
        (binding as StatusDialogBinding).buttonLayout.setOnTouchListener(tapTouchListener)
        (binding as StatusDialogBinding).frame.setOnTouchListener(tapTouchListener)
    }

    /**
     * One listener instance serves both the button row and the frame, so touches on either are
     * handled the same way.
     */
    val tapTouchListener = TouchListener(ActivityCallback(this, 4))

    var userOnCancelBtnClick: ((ProgressDialogView) -> Any?)? = null

    /**
     * Narrows the base binding by a cast, which throws if createBinding returns a different
     * binding type.
     */
    override val binding: StatusDialogBinding
        get() = super.binding as StatusDialogBinding

    /**
     * When the throwable has no localized message, for example an exception built without a
     * message, the error text falls back to a fixed string resource. Calling this again only
     * overwrites the text.
     */
    fun showError(error: Throwable) {
        (binding as StatusDialogBinding).viewFlipper.displayedChild = 1

        (binding as StatusDialogBinding).statusTv.visibility = View.GONE
        (binding as StatusDialogBinding).statusSubtitleTv.visibility = View.GONE
        (binding as StatusDialogBinding).errorMessageTv.text =
                error.localizedMessage ?: context.getString(2131886399)
    }

    companion object {

        /**
         * Static helper that reaches the views through the dialog argument. res must be a string
         * resource id, or getString throws Resources.NotFoundException.
         */
        @JvmStatic
        fun updateStatus(
                dialog: ProgressDialogView,
                res: Int,
                progress: Float?
        ) {
            val message = dialog.context.getString(res)

            with(dialog.binding as StatusDialogBinding) {
                com.bumptech.glide.e_2.a(statusTv, null, message, null, 0, 0, 0, 125)
                // A null progress leaves the ring unchanged. A value of 42f animates the ring to
                // 42, on its own scale, over 250 ms.
                progress?.let { progressRing.setProgressWithAnimation(it, 250L) }
            }
        }
    }
}
