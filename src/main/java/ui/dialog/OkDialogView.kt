/*
 * Dialog that shows a title and an image, then after four seconds swaps the image for an ok
 * button. setupViews sets the title, connects the ok button to a ClickDispatcher and loads the
 * image with Glide. show animates the view in and schedules a DialogRunnable. That runnable
 * animates the dialog out, replaces the image with the button and animates it back in.
 */
package ui.dialog

import app.remote2.CacheKeys

import databinding.OkDialogBinding

import android.content.Context
import android.os.Handler
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.dialogs.BaseDialogView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import app.clicks.ClickDispatcher

import animations.ViewAnimations

class OkDialogView(context: Context) : BaseDialogView(context) {

    override fun getCrashUniqueIdentifier(): String
        = "cirisdv"

    override var lockOtherViews: Boolean = false

    /**
     * Each child id is required, and a missing one throws NullPointerException naming its
     * resource.
     */
    override fun createBinding(): ViewBinding {
        val view = View.inflate(context, 2131558479, this)
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361915)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131361915))
        val okFrame = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361977)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131361977))
        // The result is not kept, but the lookup still throws if this view is missing, so the
        // layout must keep it.
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361978)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131361978))
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362705)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(2131362705))

        return OkDialogBinding(
                view as ConstraintLayout,
                icon,
                okFrame,
                title
        )
    }

    /**
     * Starts transparent. The image is loaded from a resource id through Glide, using the disk
     * cache strategy held in CacheKeys.d.
     */
    override fun setupViews() {
        alpha = 0f

        with(binding as OkDialogBinding) {
            com.bumptech.glide.e_2.a(titleTV, 2131886285, null, null, 0, 0, 0, 126)
            okButton.setOnClickListener(ClickDispatcher(this@OkDialogView, 17))
            (Glide.with(this@OkDialogView).load(2131820544).diskCacheStrategy(CacheKeys.d) as RequestBuilder<*>).into(icon)
        }
    }

    /**
     * The delayed swap is posted on the view's handler, which is null while the view is detached.
     * In that case nothing is scheduled, and the image is never replaced by the ok button.
     */
    override fun show(runnable: Runnable) {
        ViewAnimations.animateIn(12, 250L, this, runnable)

        handler?.postDelayed(DialogRunnable(this, 0), 4000L)
    }

    var mainHandler: Handler? = null

    /**
     * Null by default, and read through onConfirmed.
     */
    var userOnOkClick: ((OkDialogView) -> Unit)? = null

    /** [userOnOkClick] under the name the ok button's click handler reads. */
    val onConfirmed: ((OkDialogView) -> Unit)?
        get() = userOnOkClick
}
