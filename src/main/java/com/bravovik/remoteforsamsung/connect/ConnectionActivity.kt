/*
 * Shows the connecting screen for App.currentDevice and drives the connection through
 * ConnectionViewModel, observing its state LiveData with statusObserver. The view model owns a
 * RemoteViewModel connection target. Every resume hands that target this activity and the view
 * model's scope. onStop detaches them and sets wasConnected, so the next resume calls
 * resumeConnection instead of sending a DISCONNECTED event. Cancelling requests a user-initiated
 * stop, or closes the screen once a stop or failure state is reached.
 */
package com.bravovik.remoteforsamsung.connect

import app.cast.media.StatusObserver

import app.connect.ConnectionViewModel
import app.connect.ConnectionViewModelFactoryProvider
import app.connect.ConnectionClickHandler
import app.connect.DisabledClickHandler
import app.connect.ConnectionEvent
import app.connect.ConnectionFailed as ConnectionFailedState
import app.connect.StopConnection
import app.connect.ResultCallback
import app.connect.DeviceSource as ConnectionReferer

import app.touch.TouchListener

import databinding.ActivityConnectionBinding as ConnectionBinding

import app.dialog.BaseDialogLayout

import X6.BaseActivity

import H5.ActivityBackHandler

import app.connection2.ConnectionStopReason as StopReason
import app.connection2.UiInitial

import app.connection3.RemoteViewModel

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectionActivity : BaseActivity(), ResultCallback {

    /**
     * Assigned in onCreate; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: ConnectionBinding
    /**
     * As an androidx ViewModel it survives configuration changes, so connectTarget and
     * wasConnected outlive a recreated activity.
     */
    val viewModel: ConnectionViewModel by viewModels(factoryProducer = ConnectionViewModelFactoryProvider(this))
    private val closeOnBackPressCallback = ActivityBackHandler(this, 2)
    /**
     * Attached to stateLiveData on each launchConnection and removed only in cancelConnection.
     */
    val statusObserver = StatusObserver(this, 2)

    private val firstHoldListener = TouchListener(ConnectionClickHandler(this, 0))
    private val secondHoldListener = TouchListener(ConnectionClickHandler(this, 1))
    private val thirdHoldListener = TouchListener(ConnectionClickHandler(this, 2))


    companion object {
        // Index into the one-element list built in launchConnection, so the lookup never returns
        // null.
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the status and navigation bar colors
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.dark)

        // Fades the status text from its current alpha to 0.3 and back, each leg taking 650 ms,
        // for as long as the screen lives.
        val textAnimation = AlphaAnimation(binding.statusTv.alpha, 0.3f).apply {
            interpolator = LinearInterpolator()
            duration = 650
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        binding.statusTv.startAnimation(textAnimation)

        binding.progressRing.setProgressWithAnimation(0f, 500L)

        onBackPressedDispatcher.addCallback(closeOnBackPressCallback)

        // set listeners
        binding.firstHoldView.setOnTouchListener(firstHoldListener)
        binding.thirdHoldView.setOnTouchListener(thirdHoldListener)
        binding.secondHoldView.setOnTouchListener(secondHoldListener)
        binding.cancelView.setOnTouchListener(TouchListener(DisabledClickHandler))

        // Without a device the info stays unset; launchConnection then finishes the activity
        // anyway.
        if (App.currentDevice != null) {
            showDeviceInfo()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the background, which is what
        // triggers resumeConnection.
        launchConnection()
    }

    fun launchConnection() {
        // From API 33 the typed lookup is used; the older cast yields null for a missing or
        // differently typed extra.
        val referer = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("connection_referer", ConnectionReferer::class.java)
        } else {
            intent.getSerializableExtra("connection_referer") as? ConnectionReferer
        }
        val isDeviceDiscovered =
            intent.getBooleanExtra("is_device_discovered", false)

        // Both a device and a referer are required; otherwise the screen closes without
        // connecting.
        if (App.currentDevice != null && referer != null) {
            viewModel.apply {
                // Reset before observing so the observer's first delivery is the initial state,
                // not one left from the previous run; LiveData ignores the repeated observe with
                // the same owner.
                stateLiveData.value = UiInitial
                stateLiveData.observe(this@ConnectionActivity, statusObserver)
                println("onResume")
                // Created only once per view model, so a resumed activity reuses the same target.
                if (connectTarget == null) {
                    val remotes = ArrayList<RemoteViewModel>()
                    remotes.add(RemoteViewModel())
                    connectTarget = remotes.getOrNull(DEFAULT_INDEX)
                }

                // set connection data
                discovered = isDeviceDiscovered
                deviceSource = referer
                connectTarget!!.setContextAndScope(this@ConnectionActivity, viewModelScope)

                // start the connection routine or resume after a pause onStop()
                if (wasConnected) {
                    // Cleared first so a later resume not preceded by onStop starts fresh;
                    // resumeConnection runs on the IO dispatcher inside viewModelScope.
                    wasConnected = false
                    viewModelScope.launch(Dispatchers.IO) { resumeConnection() }
                } else {
                    transitionTo(ConnectionEvent.DISCONNECTED)
                }
            }
        } else {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Set on every stop, even if no connection was made yet.
        viewModel.wasConnected = true
        viewModel.connectTarget?.apply {
            // Detaches only if the target still points at this instance, so references set by a
            // newer activity are kept.
            if (this@ConnectionActivity == activityContext) {
                activityContext = null
                scope = null
            }
        }
    }

    fun cancelConnection() {
        // Once stopped or failed, a second cancel closes the screen; otherwise it only requests
        // the stop and the screen stays open.
        if (viewModel.currentState is StopConnection || viewModel.currentState is ConnectionFailedState) {
            viewModel.stateLiveData.removeObserver(statusObserver)
            finish()
        } else viewModel.transitionTo(StopConnection(StopReason.USER_INITIATED))
    }

    fun showDeviceInfo() {
        val device = App.currentDevice
        device?.let { target ->
            binding.apply {
                titleTv.setText(R.string.connecting_to)
                // Saved devices show their nickname, falling back to the name when the nickname is
                // null.
                val name = (target as? SavedContactableDevice)?.nickname ?: target.name
                val ip = target.ip
                nameTv.text = name
                ipTv.text = ip
                statusTv.setText(R.string.connecting)
                statusTv.setTextColor(Color.parseColor("#456E76FF"))
                viewFlipper.displayedChild = 0
            }
        }
    }

    fun updateStatus(status: String?, progress: Float?) {
        // A null argument leaves its view unchanged, so status and progress can be updated
        // separately.
        status?.let { binding.statusTv.text = it }
        progress?.let { binding.progressRing.setProgressWithAnimation(it) }
    }

    // The dialog layout is looked up in the root by its tag
    fun findDialogLayout(): BaseDialogLayout? {
        // The Int tag is compared by equality; a tagged view of another type gives null.
        val view = binding.root.findViewWithTag<View>(3035)
        return view as? BaseDialogLayout
    }

    /** The dialog shown over this screen, if any ([findDialogLayout]). */
    fun getCurrentDialog(): BaseDialogLayout? = findDialogLayout()

    fun exitActivity() {
        // Posting to the main dispatcher lets callers on other threads finish the screen; after
        // destruction the cancelled scope skips it.
        lifecycleScope.launch(Dispatchers.Main) { finish() }
    }
}
