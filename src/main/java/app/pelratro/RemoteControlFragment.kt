/*
 * Fragment for a TV remote page whose power, input, mute and volume controls stay dimmed until a
 * TV name is known. onCreateView inflates the layout, gives the fragment to the RemoteTaskHandler
 * as its host, and then either dims those controls or passes the stored "last_selected_tv" value
 * to updateDisplay. updateDisplay shows the name and, when full, restores full opacity and
 * attaches the touch listeners. Button touches animate the pressed view and, on release, send a
 * key named by a string resource. The binding exists only between onCreateView and onDestroyView,
 * and code that reads it returns early or falls back while it is null.
 */
package app.pelratro

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.R
import app.action.GenericKeyAction
import app.clicks.ClickDispatcher
import app.remote2.RemoteTaskHandler
import app.slideshow.ViewTouchDispatcher
import command.CommandType as ButtonType
import callbacks.ButtonCallback
import cast.CastHost
import databinding.TvListBinding
import app.cast.CastMode
import extensions.animateClick
import extensions.deanimateClick
import app.touch.RemoteTouchListener

class RemoteControlFragment : Fragment(), CastHost, ListHost {
    @JvmField
    val deviceType = CastMode.EXTERNAL_TV


    var binding: TvListBinding? = null

    /**
     * Created with host null and filled in by onCreateView, so it has no host until the view
     * exists.
     */
    val state: RemoteTaskHandler = RemoteTaskHandler(4).apply {
        host = null
        enabled = true
    }


    override fun getDeviceType(): CastMode {
        return deviceType
    }





    override fun onRemoteReady() {
    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun canLeave(): Boolean {
        // With no view there is nothing to collapse, so leaving is always allowed.
        val binding = this.binding ?: return true
        // Leaving is refused while collapseTvList reports true.
        val isAnimationRunning = state.collapseTvList(binding)
        return !isAnimationRunning
    }

    override fun onRemoteClosed() {

    }


    /**
     * Both listeners are built once with the fragment and reused each time updateDisplay attaches
     * them. repeatTouchListener is shared by the power, input and mute layouts.
     */
    val touchListener = ViewTouchDispatcher(this, 2)
    val repeatTouchListener = RemoteTouchListener(ButtonCallback(this, 23))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tv_list, container, false)
        binding = TvListBinding.bind(view)
        // Set before any listener or updateDisplay call, so the handler can reach the fragment
        // from the first touch.
        state.host = this

        // Not null here, because binding was assigned two lines above.
        val bind = binding!!
        bind.llListHeader.setOnClickListener(ClickDispatcher(this, 11))




        // A null value means no TV has been chosen yet, so the page starts dimmed. Any stored name
        // goes straight to updateDisplay in full mode.
        val lastTv = f.z().d("last_selected_tv", null)
        if (lastTv == null) {
            var selectedTheme = f.z().b(
                "current_ui_mode",
                -1
            )
            // No saved theme: follow the system night mode
            if (selectedTheme == -1) {
                val nightModeFlags =
                    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                selectedTheme = if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            }
            // Only MODE_NIGHT_YES counts as dark. A stored MODE_NIGHT_NO, or any other stored
            // value, picks the light drawable even when the system is in night mode.
            val isDarkTheme = (selectedTheme == AppCompatDelegate.MODE_NIGHT_YES)
            val iconRes = if (isDarkTheme) {
                2131231208
            } else {
                2131231207
            }
            Glide.with(bind.root.context).load(iconRes).into(bind.clTvListHeaderArrow)


            // Dim the buttons until a TV is selected
            val viewsToDeactivate = arrayOf(
                bind.volumeLabel,
                bind.volUpIV,
                bind.volDownIV,
                bind.powerIV,
                bind.powerTV,
                bind.inputTV,
                bind.inputIV,
                bind.muteIV,
                bind.muteTV
            )
            for (v in viewsToDeactivate) {
                v.alpha = 0.5f
            }
        } else {
            updateDisplay(lastTv, true)
        }
        return view
    }

    fun onButtonTouch(event: MotionEvent, view: View, stringRes: Int) {
        // If this lookup yields null, the touch is dropped entirely, including the press
        // animation.
        val session = androidx.recyclerview.widget.a.a(this) ?: return
        // Only down and up are handled. Move and cancel events leave the view as it is.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.animateClick()
            MotionEvent.ACTION_UP -> {
                view.deanimateClick()
                // The resource's text is what gets sent as the key, so stringRes must point to a
                // valid key name.
                val text = getString(stringRes)
                session.sendAction(
                    GenericKeyAction(text, 0),
                    ButtonType.NORMAL_BUTTON,
                    null
                )
            }
        }
    }

    /** A touch on the volume bar's half [view], which sends the key named by [stringRes]. */
    fun onVolumeTouch(event: MotionEvent, view: View, stringRes: Int) = onButtonTouch(event, view, stringRes)

    fun updateDisplay(name: String, isFull: Boolean) {
        binding?.let { bind ->
            bind.tvTvName.text = name

            // With isFull false, only the name and the drawable change. Opacity and listeners stay
            // as they were left before.
            if (isFull) {
                val viewsToEnable = arrayOf(
                    bind.volumeLabel,
                    bind.volUpIV,
                    bind.volDownIV,
                    bind.powerIV,
                    bind.powerTV,
                    bind.inputTV,
                    bind.inputIV,
                    bind.muteIV,
                    bind.muteTV
                )

                for (v in viewsToEnable) {
                    v.alpha = 1.0f
                }

                // Touch listeners replace any earlier ones, so repeated full updates do not stack
                // handlers.
                bind.powerLayout.setOnTouchListener(repeatTouchListener)
                bind.inputLayout.setOnTouchListener(repeatTouchListener)
                bind.muteLayout.setOnTouchListener(repeatTouchListener)
                bind.volumeLayout.setOnTouchListener(touchListener)
            }

            // Same theme resolution as in onCreateView, but it picks the other pair of drawables.
            var selectedTheme = f.z().b(
                "current_ui_mode",
                -1
            )
            // No saved theme: follow the system night mode
            if (selectedTheme == -1) {
                val nightModeFlags =
                    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                selectedTheme = if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            }
            val isDarkTheme = (selectedTheme == AppCompatDelegate.MODE_NIGHT_YES)
            val iconRes = if (isDarkTheme) {
                2131231210
            } else {
                2131231209
            }
            Glide.with(bind.root.context).load(iconRes).into(bind.clTvListHeaderArrow)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Clearing the binding makes canLeave return true and
        // turns updateDisplay into a no-op until the next onCreateView.
        binding = null
    }

    override fun refreshRemote() {
        androidx.recyclerview.widget.a.b(this)
    }

    /** Flips the TV list's arrow. */
    fun rotateArrow(view: View) = Companion.rotateArrow(view)

    /** The TV list of the page. */
    val controller: RemoteTaskHandler
        get() = state

    companion object {
        @JvmStatic
        fun rotateExpandIcon(view: View) = rotateArrow(view)

        fun rotateArrow(view: View) {
            // Any angle other than exactly 180 turns to 180. For example, a view at 90
            // mid-animation goes to 180, while one resting at 180 returns to 0 over 200 ms.
            val targetAngle = if (view.rotation == 180f) 0f else 180f
            view.animate()
                .rotation(targetAngle)
                .setDuration(200)
                .start()
        }
    }
}
