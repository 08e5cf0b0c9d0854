/*
 * Shows a banner with three touch areas. Each area calls an optional caller-set lambda and then
 * onBackgroundTap. createBinding requires seven child views, but only the root and four children
 * go into the binding. The other views are checked for presence only. Before showing, a
 * reading-direction arrow is appended to the driver name and the listeners are attached. Both
 * state-bearing callbacks expect a SessionState as a tag, and any other tag, including null, makes
 * the cast throw.
 */
package app.connection

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import app.databinding.SessionStateDialogBinding
import app.ui.banner.BaseBanner
import app.touch.TouchListener
import ui.statedialog.SessionState
import java.util.Locale

class SessionStateDialog(context: Context) : BaseBanner(context) {


    /**
     * When a callback is null, the tap is still handled and reaches onBackgroundTap.
     */
    var userOnLearnMoreClick: ((SessionStateDialog, SessionState) -> Unit)? = null
    var userOnSwitchClick: ((SessionStateDialog, SessionState) -> Unit)? = null
    var userOnCancelClick: ((SessionStateDialog) -> Unit)? = null

    override fun getCrashUniqueIdentifier(): String = "bscdv"

    override var dismissOnTap = true


    override fun createBinding(): ViewBinding {
        val view = inflate(
            context,
            R.layout.session_state_dialog,
            this
        )

        // The same id-tracking chain as other bindings is used, so the exception below names the
        // first child not found.
        var id = R.id.banner_wrapper
        ViewBindings.findChildViewById<ConstraintLayout>(view, id)?.let { bannerWrapper ->
            id = R.id.banner
            ViewBindings.findChildViewById<AppCompatTextView>(view, id)?.let {
                id = R.id.driver_name
                ViewBindings.findChildViewById<AppCompatTextView>(view, id)?.let { driverName ->
                    id = R.id.learn_more_desc
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)?.let { learnMoreDesc ->
                        id = R.id.learn_more_wrapper
                        ViewBindings.findChildViewById<ConstraintLayout>(view, id)?.let { learnMoreWrapper ->
                            id = R.id.message
                            ViewBindings.findChildViewById<AppCompatTextView>(view, id)?.let {
                                id = R.id.session_name
                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)?.let {
                                    return SessionStateDialogBinding(
                                        view as ConstraintLayout,
                                        bannerWrapper,
                                        driverName,
                                        learnMoreDesc,
                                        learnMoreWrapper
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the last id that was looked up, which is the view whose lookup returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    }

    override fun onBeforeShow() {
        // getLayoutDirectionFromLocale returns LAYOUT_DIRECTION_LTR, which is 0, for left-to-right
        // locales, so any other value means right-to-left.
        val isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0

        // The arrow points along the reading direction, for example "→" in an English locale.
        val arrow = if (isRtl) "←" else "→"

        (binding as SessionStateDialogBinding).driverName.text =
            "${(binding as SessionStateDialogBinding).driverName.text} $arrow"

        (binding as SessionStateDialogBinding).learnMoreWrapper.setOnTouchListener(switchTouchListener)
        (binding as SessionStateDialogBinding).bannerWrapper.setOnTouchListener(cancelTouchListener)
        (binding as SessionStateDialogBinding).driverName.setOnTouchListener(learnMoreTouchListener)
    }

    /**
     * The tag is read from the argument the listener passes, not from the binding.
     */
    private val switchTouchListener = TouchListener({
        userOnSwitchClick?.invoke(
            this,
            it.getTag() as SessionState
        )
        // The callback runs before onBackgroundTap, so it sees the dialog before that tap
        // handling.
        onBackgroundTap()
    })

    private val cancelTouchListener = TouchListener({
        userOnCancelClick?.invoke(this)
        onBackgroundTap()
    })

    /**
     * The state comes from learnMoreWrapper's tag, so that tag must be set before this tap.
     */
    private val learnMoreTouchListener = TouchListener({
        userOnLearnMoreClick?.invoke(
            this,
            (binding as SessionStateDialogBinding).learnMoreWrapper.getTag() as SessionState
        )
        onBackgroundTap()
    })

}
