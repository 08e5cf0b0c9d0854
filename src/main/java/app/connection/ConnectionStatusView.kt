/*
 * Shows a connection-progress popup whose look follows a private status. createBinding inflates
 * the layout and gathers the action button, loader and message views. onBeforeShow resets the
 * status to connecting and attaches the touch listener. After that, updateStatus drives the status
 * setter, which restyles the views. A connected status dismisses the popup shortly after, while a
 * failed status leaves it on screen with a failure icon.
 */
package app.connection

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import databinding.FragmentConnectionPopupBinding as ResultCallback
import app.remote.SettingsActionHandler
import app.ui.popup.AnimatedPopupView
import app.touch.RemoteTouchListener
import app.util.ViewAnimations
import com.bumptech.glide.Glide

class ConnectionStatusView(context: Context) : AnimatedPopupView(context) {


    var callback: ConnectionCallback? = null


    override fun getCrashUniqueIdentifier(): String = "brdv"


    /**
     * Tap-to-dismiss is on, and the show animation runs longer than the hide one.
     */
    init {
        dismissOnTap = true
        popDuration = 300
        dismissDuration= 200

    }

    /**
     * id is reassigned before each lookup, so when a lookup yields null the exception below names
     * the view that was not found. The inflated root is passed twice, once as the binding root and
     * once as constraintLayout.
     */
    override fun createBinding(): ViewBinding {
        val view = inflate(
            context,
            R.layout.fragment_connection_popup,
            this
        )

        var id = R.id.connectionButton
        ViewBindings.findChildViewById<AppCompatImageView>(view, id)?.let { actionBtn ->
            id = R.id.loader
            ViewBindings.findChildViewById<ProgressBar>(view, id)?.let { loader ->
                id = R.id.message
                ViewBindings.findChildViewById<AppCompatTextView>(view, id)?.let { message ->
                    return ResultCallback(
                        view as ConstraintLayout,
                        actionBtn,
                        loader,
                        view as ConstraintLayout,
                        message
                    )
                }
            }
        }

        // Reached only when a lookup returned null; id then holds the id of the first absent view.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    }

    override fun onBeforeShow() {
        setTag(5053)

        // Plain assignment runs the setter even when the status is already CONNECTING, so every
        // show restarts the connecting look and animation.
        status = ConnectionStatus.CONNECTING

        (binding as ResultCallback).actionBtn.setOnTouchListener(actionBtnClick)


    }

    /**
     * The initializer does not call the custom setter, so no views are touched before the binding
     * exists.
     */
    private var status = ConnectionStatus.CONNECTING
        set(value) {
            field = value

            when {

                // On success, the popup shows success styling, hides the loader, drops the dim,
                // and posts dismiss() 500 ms later on the layout's queue.
                value == ConnectionStatus.CONNECTED -> {
                    (binding as ResultCallback).constraintLayout.setBackgroundResource(R.drawable.connected_bg_popup)
                    (binding as ResultCallback).actionBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_connectionsuccessful))
                    (binding as ResultCallback).loader.visibility = View.GONE
                    (binding as ResultCallback).message.setText(R.string.connected)

                    removeDimOverlay()

                    (binding as ResultCallback).constraintLayout.postDelayed({ dismiss() }, 500)




                }

                // The loader shows at once, and the button swap waits for the button's 1000 ms
                // fade-out.
                value == ConnectionStatus.CONNECTING -> {
                    (binding as ResultCallback).constraintLayout.setBackgroundResource(R.drawable.connecting_bg_popup)
                    (binding as ResultCallback).loader.visibility = View.VISIBLE
                    (binding as ResultCallback).message.setText(R.string.connecting)


                    ViewAnimations.animateOut((binding as ResultCallback).actionBtn, 1000) {
                        showConnectingAnimation(
                            this
                        )
                    }

                }
                else ->{
                    (binding as ResultCallback).constraintLayout.setBackgroundResource(R.drawable.not_connected_bg_popup)
                    (binding as ResultCallback).message.setText(R.string.connection_failed)
                    (binding as ResultCallback).actionBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_connectionunsuccessful
                        )
                    )
                    (binding as ResultCallback).loader.visibility = View.GONE
                    (binding as ResultCallback).actionBtn.visibility = View.VISIBLE





                }
            }


        }




    private fun showConnectingAnimation(connection: ConnectionStatusView) {


        val context = connection.getContext()
        val activity = if (context is Activity) context else null
        // The status check matters because the fade-out takes 1000 ms. If the status became
        // CONNECTED or failed in that time, loading the spinner would overwrite the result icon. A
        // context that is not an Activity skips the lifecycle checks.
        if ((activity == null || !activity.isDestroyed())
            && (activity == null || !activity.isFinishing())
            && connection.status === ConnectionStatus.CONNECTING
        ) {
            Glide.with(connection).load(R.drawable.ic_reconnectloading).into(
                (connection.binding as ResultCallback).actionBtn)
            (connection.binding as ResultCallback).actionBtn.setVisibility(View.VISIBLE)
            ViewAnimations.animateIn(14, 1000, (connection.binding as ResultCallback).actionBtn, null)
        }
    }


    /**
     * Equal values are ignored, so a repeated CONNECTING does not restart the fade and spinner,
     * unlike onBeforeShow.
     */
    fun updateStatus(newStatus: ConnectionStatus){
        if (newStatus == status)
            return
        status = newStatus
    }


    /**
     * The listener is built once at construction and shared through onActionBtnClick.
     */
    private val actionBtnClick = RemoteTouchListener(SettingsActionHandler(this, 22))


    val onActionBtnClick: RemoteTouchListener
        get() = actionBtnClick

    companion object {
        /** The status [view] shows. */
        @JvmStatic
        fun stateOf(view: ConnectionStatusView): ConnectionStatus = view.status
    }
}
