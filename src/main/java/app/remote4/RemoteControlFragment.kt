/*
 * Builds the remote-control page and holds the state that its touch listeners share. onCreateView
 * binds the layout and attaches listeners: RemoteTouchListener instances for the arrow pad and the
 * volume bar, and press listeners for the play button and the other buttons. Those listeners read
 * and change binding, the pad thresholds, currentView, visibleTags and playing on this fragment.
 * onDestroyView nulls binding, and the listeners check for that before touching any view. Every
 * key goes out through sendCommand.
 */
package app.remote4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import animations.ViewAnimations
import callbacks.ActivityCallback
import app.cast.CastMode
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import databinding.FragmentRemoteControlBinding as ActivityManualConnectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cast.CastHost
import remote.RemoteKey
import remote.VolumeControlRemote
import app.touch.RemoteTouchListener as PressTouchListener
import util.CollectionsUtil

/**
 * A page to control the device
 */
class RemoteControlFragment : Fragment(), CastHost {

    // remote
    var binding: ActivityManualConnectionBinding? = null
    private val mediaType = CastMode.MEDIA

    // inner data
    var thresholdX = 0f
    /**
     * Both thresholds stay 0 until set. With 0, a pad touch never satisfies tx < thresholdX or ty
     * < thresholdY for non-negative coordinates, so it only resolves to right or down.
     */
    var thresholdY = 0f

    /** The pad's middle, measured once it is laid out; the arrows split the pad there. */
    var centerX: Float
        get() = thresholdX
        set(value) {
            thresholdX = value
        }
    var centerY: Float
        get() = thresholdY
        set(value) {
            thresholdY = value
        }
    /**
     * Set by showButton on a pad press and read on the matching release to decide which key to
     * send; cleared with the view so no destroyed view is held.
     */
    var currentView: View? = null
    /**
     * Starts true, so the first play tap sends PAUSE.
     */
    var playing = true
    /**
     * Gets one entry per showButton call and loses one per pad release; an ArrayList keeps
     * duplicates and remove drops only the first match.
     */
    val visibleTags = ArrayList<String>()

    // touch listeners
    private val arrowsTouchListener = RemoteTouchListener(this, 0)
    private val pressTouchListener = PressTouchListener(ActivityCallback(this, 15), null, 2)
    /**
     * The play button's press listener wraps a kind-1 RemoteTouchListener, which does the
     * play/pause toggling.
     */
    private val playTouchListener = PressTouchListener(null, RemoteTouchListener(this, 1), 1)
    private val volumeTouchListener = RemoteTouchListener(this, 2)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_remote_control, container, false)

        val b = ActivityManualConnectionBinding.bind(root)
        binding = b

        b.padContainer.setOnTouchListener(arrowsTouchListener)
        b.vcrPlayContainer.setOnTouchListener(playTouchListener)
        // One press listener instance is shared by all seven plain buttons.
        b.sourceTV.setOnTouchListener(pressTouchListener)
        b.vcrFastForwardIV.setOnTouchListener(pressTouchListener)
        b.vcrRewindIV.setOnTouchListener(pressTouchListener)
        b.vcrPrevIV.setOnTouchListener(pressTouchListener)
        b.vcrNextIV.setOnTouchListener(pressTouchListener)
        b.backBtn.setOnTouchListener(pressTouchListener)
        b.homeBtn.setOnTouchListener(pressTouchListener)

        // the volume bar only works with remotes that control the volume
        if (App.appState is VolumeControlRemote) {
            b.volumeContainer.setOnTouchListener(volumeTouchListener)
        } else {
            // INVISIBLE hides the bar but keeps its layout space, so the surrounding controls do
            // not shift.
            b.volumeContainer.visibility = View.INVISIBLE
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Touch listeners return early once binding is null, so touches arriving after teardown
        // reach no views.
        binding = null
        currentView = null
    }

    override fun onResume() {
        super.onResume()
        val b = binding
        if (b != null) {
            // Posted to the pad rather than run directly, so it executes later on the UI thread,
            // after work already queued for the pad.
            val runnable = androidx.room.DispatchRunnable(15, this, b)
            b.padContainer.post(runnable)
        }

        val isTablet = com.bumptech.glide.f.z().a("is_tablet", false)
        if (isTablet) {
            val rotation = resources.configuration.orientation
        }
    }

    /**
     * Reports media mode to the cast host.
     */
    override fun mode() = mediaType
    override fun onPageHidden() { }
    override fun isOverlay() = false
    override fun isRemotePage() = true
    override fun onPageShown() {
        val b = binding
        if (b != null) {
            // Same posting as in onResume, repeated whenever the page becomes visible again.
            val runnable = androidx.room.DispatchRunnable(15, this, b)
            b.padContainer.post(runnable)
        }
    }

    // shows the touched arrow and remembers its tag
    fun showButton(v: View) {
        // Starting from alpha 0 lets the animation fade the arrow in; the tag must be a String,
        // and the pad listener later parses it as a number.
        currentView = v
        v.alpha = 0f
        v.visibility = View.VISIBLE
        val tag = v.tag as String
        visibleTags.add(tag)
        ViewAnimations.animateIn(12, 50L, v, androidx.room.DispatchRunnable(16, this, v))
    }

    // sends the given key on the main thread
    fun sendCommand(key: RemoteKey) {
        // Runs in lifecycleScope, so the launch is cancelled with the fragment's lifecycle; if
        // App.appState is null no key is sent.
        lifecycleScope.launch(Dispatchers.Main) {
            App.appState?.sendKey(key)
        }
    }

    // volume touch helper (used by the volume touch listener)
    fun handleVolumeTouch(event: MotionEvent, v: View, key: RemoteKey) {
        // The key is sent only on release; moves and cancels animate nothing and send nothing.
        if (event.action == MotionEvent.ACTION_DOWN) CollectionsUtil.animatePressDown(v, 0f, null, 6)
        else if (event.action == MotionEvent.ACTION_UP) {
            CollectionsUtil.animatePressUp(v)
            sendCommand(key)
        }
    }
}
