/*
 * Hosts the smart-TV remote: it ties the screen to a SmartConnectViewModel, follows the connected
 * device's status LiveData and offers keyboard, device and voice dialogs. onCreate and onStop set
 * resumePending, and only the next onResume then does the setup. That setup binds the shared
 * RemoteViewModel to this activity, resets uiState to idle, marks the device connecting and
 * launches a connection check, or opens remote selection when no device is connected. onStop
 * detaches both observers, cancels the job and unbinds the shared state. onDestroy also clears the
 * app-wide device references. isConnected() reads errorState, and that result gates the keyboard
 * dialog.
 */
package com.bravovik.remoteforsamsung.onlinecontainer.types.smart

import A6.PrefsHelper
import topbaractions.TopBarAction
import app.dispatch.PendingAction
import app.cast.media.StatusObserver
import J6.LastOpenedScreen
import M4.KeyboardHelper
import R9.DeviceDialogFactory
import S7.ServiceSearcherProvider
import app.connection.ConnectionStatusView
import app.devices.dialogs.DeletableTextField
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.banner2.InfoDialog
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.topbar.TopBarView
import app.error2.RemoteBtnClickDelegate
import app.instructions.TaskRunnable
import app.remote3.CallbackDelegate as TopBarHelper
import j5.AdTimer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.descriptors.TopBarCallback
import app.online.connectionStatus
import app.online.SmartConnectViewModel
import app.online.SmartConnectViewModelFactory
import app.action.AppAction
import app.connection2.ControlAction
import app.panels.ControlPanel
import app.remote3.ConnectionListener
import app.connection2.ConnectedState
import app.connection2.ConnectingState
import app.connection2.ConnectionCheckContinuation
import app.connection2.IdleState
import app.connection3.RemoteViewModel
import app.ads2.MainActivity
import app.action.OnlineContainerHost
import app.action.RemoteHost
import app.online.ContainerCallbacks
import app.online.EnsureSearchVisibleCoroutine
import app.online.KeyboardEventLambda
import app.online.KeyboardInputLambda
import app.online.ReconnectCoroutine
import app.online.SearchListener
import app.online.TextInputHost

class SmartOnlineContainerActivity : MainActivity(), OnlineContainerHost, SearchListener,
    ContainerCallbacks, TextInputHost {
    /**
     * Handles the device dialog's buttons and its dismissal.
     */
    private val remoteBtnClickDelegate = RemoteBtnClickDelegate(this)
    override fun getRemoteHost(): RemoteHost = this
    val viewModel by viewModels<SmartConnectViewModel> { SmartConnectViewModelFactory(application, this) }
    override val containerType = LastOpenedScreen.ONLINE_CONTAINER_SMART

    /**
     * Watches uiState from onResume until onStop.
     */
    private val statusObserver = StatusObserver(this, 3)

    override fun getContext(): Context {
        return this@SmartOnlineContainerActivity
    }


    /**
     * Closes the keyboard dialog only if it is the dialog on top.
     */
    override fun onTextChangeConfirmed() {
        (MainActivity.findTopDialog(this) as? DeletableTextField)?.let { field ->
            field.dismiss()
        }
    }

    private val topBarHelper = TopBarHelper(this)

    override fun currentAdTimer(): AdTimer? = adTimer

    /**
     * Gates onResume: set on create and on stop, cleared when onResume starts. A pause and resume
     * without a stop, such as a dialog over the screen, therefore does not restart the connection.
     */
    var resumePending = false
    /**
     * Text of a keyboard dialog closed for an ad.
     */
    var pendingText: String? = null
    override fun onInterstitialDismissed() {
        (MainActivity.findTopDialog(this) as? DeletableTextField)?.let { field ->
            pendingText = field.binding.theEditText.text.toString()
            KeyboardHelper.hideKeyboard(this)
            field.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the top bar view is another type.
        val topBarView = binding.topBarView as TopBarView
        val backIcon = topBarView.getBackButton()
        // The back button is hidden on this screen.
        backIcon?.visibility = View.GONE

        resumePending = true

        val app = (App.appState as? RemoteViewModel)
        app?.topBarButtons?.contains(TopBarAction.KEYBOARD)

        ServiceSearcherProvider.instance().count = 0
        ServiceSearcherProvider.instance().listener = topBarHelper
        val searcher = ServiceSearcherProvider.instance()
        searcher.mode = 2
        if (searcher.active && searcher.count >= 2) {
            searcher.update(true)
        }
    }

    override fun onDestroy() {
        // Stops the view model's job and detaches its observer before clearing the app-wide state
        // and device references.
        val model = viewModel
        model.job?.cancel(null)
        SmartConnectViewModel.getConnectedDevice()?.connectionStatus?.removeObserver(model.connectionObserver)
        App.appState = null
        App.savedDevice = null
        App.currentDevice = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (resumePending.not()) return
        resumePending = false

        val app = (App.appState as? RemoteViewModel)
        if (app != null) {
            // Context and scope are cleared again in onStop.
            app.setContextAndScope(this, lifecycleScope)
        }
        // With an ad state present, the setup below is skipped until after the next stop, because
        // resumePending was already cleared.
        if (getAdState() != null) return
        // Reset to idle before observing, so the observer first receives IdleState rather than a
        // status left from an earlier start.
        viewModel.uiState.value = IdleState
        viewModel.uiState.observe(this, statusObserver)

        val model = viewModel
        val remote = SmartConnectViewModel.getConnectedDevice()
        if (remote != null) {
            val status = remote.connectionStatus
            val connecting = ConnectingState
            // The device is marked connecting and errorState follows, so isConnected() stays false
            // until errorState becomes a ConnectedState.
            status.value = connecting
            model.errorState = connecting
            status.observe(this, model.connectionObserver)
            val current = SmartConnectViewModel.getConnectedDevice()
            if (current != null) {
                val scope = current.scope
                if (scope != null) {
                    // The check runs off the main thread, and only when the device has a scope.
                    scope.launch(Dispatchers.IO, block = ConnectionCheckContinuation(current, null))
                }
            }
            return
        }
        // With no connected device, the remote selection flow opens instead.
        openRemoteSelect()
    }

    override fun onStop() {
        // Set before anything else so the next onResume runs the full setup again.
        resumePending = true
        super.onStop()
        val model = viewModel
        // Mirrors onResume: both observers are removed and the job is cancelled, so no updates
        // arrive while stopped.
        SmartConnectViewModel.getConnectedDevice()?.connectionStatus?.removeObserver(model.connectionObserver)
        model.job?.cancel(null)
        viewModel.uiState.removeObserver(statusObserver)

        ((App.appState as? RemoteViewModel))?.apply {
            // Cleared so the shared state keeps no reference to this activity after it stops.
            this.activityContext = null
            this.scope = null
        }

    }

    fun reconnect() {
        val model = viewModel
        val onDone = TopBarCallback(this, 14)
        // The status observer is removed before the reconnect starts; observeConnection attaches
        // it again.
        SmartConnectViewModel.getConnectedDevice()?.connectionStatus?.removeObserver(model.connectionObserver)
        val remoteRef = Ref.ObjectRef<RemoteViewModel?>()
        remoteRef.element = App.appState as? RemoteViewModel
        // Nothing is launched when the app state is not a RemoteViewModel.
        if (remoteRef.element != null) {
            lifecycleScope.launch(Dispatchers.IO, block = ReconnectCoroutine(remoteRef, onDone, null))
        }
    }

    /*
    *
    * Displays
    *
    * */
    fun getTopBarView(): ConnectionStatusView? {
        // Returns null while no view with tag 5053 is in the container.
        return binding.parent?.findViewWithTag(5053)
    }

    override fun isInputReady(): Boolean {
        // A dialog with tag 606055 counts as the search already being shown.
        val alreadySearching =
            binding.parent?.findViewWithTag<InfoDialog>(606055) != null

        return if (alreadySearching) {
            true
        } else {
            // Otherwise the search is brought up on the main thread and input is refused; each
            // refused call launches another coroutine.
            lifecycleScope.launch(
                Dispatchers.Main,
                block = EnsureSearchVisibleCoroutine(this@SmartOnlineContainerActivity, null)
            )
            false
        }
    }

    /*
    *
    *
    * Handle keyboard and text input
    *
    * */

    override fun showSearchDialog(searchText: String?) {
        // Does nothing while not connected.
        if (isConnected().not()) return
        // The field is held in a Ref so the posted task can reach it.
        val fieldRef = Ref.ObjectRef<DeletableTextField?>()
        val field: DeletableTextField? =
            (MainActivity.findTopDialog(this@SmartOnlineContainerActivity) as? DeletableTextField)
        fieldRef.element = field
        // An open keyboard dialog is reused: it gets focus and a task is posted to its edit text,
        // and no second dialog is made.
        if (field != null) {
            field.binding.theEditText.requestFocus()
            fieldRef.element!!.binding.theEditText.post(
                TaskRunnable(fieldRef, 17)
            )
            return
        }

        val localField = DeletableTextField(this)
        fieldRef.element = localField
        localField.userOnTextChange = KeyboardInputLambda(this@SmartOnlineContainerActivity)
        localField.userOnImeActionClick = (
            KeyboardEventLambda(
                0,
                this@SmartOnlineContainerActivity
            )
        )
        localField.userOnDeleteClick = KeyboardEventLambda(1, this@SmartOnlineContainerActivity)

        ((App.appState as? RemoteViewModel)?.inputTracker)?.let { tracker ->
            localField.binding.fieldTitle.text = getString(R.string.ux_send_keyboard_dialog_title)
            // Only when the app state has an input tracker does the dialog get the keyboard title,
            // a Done action and a dismiss callback bound to that tracker.
            localField.binding.theEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            localField.dialogDidDismissed = TopBarCallback(tracker, 15)
        }

        localField.binding.theEditText.setText(searchText)
        // Opening a fresh dialog drops any text saved from one closed for an ad.
        pendingText = null
        androidx.recyclerview.widget.a.t(this@SmartOnlineContainerActivity, localField)
    }


    override fun isConnected(): Boolean {
        // Connected means the last errorState set is a ConnectedState; onResume sets
        // ConnectingState first.
        return (viewModel.errorState is ConnectedState)
    }

    override fun showDeviceDialog() {

        // Returns without a dialog when there is no container or no saved device.
        val container = binding.parent ?: return
        val savedDevice = App.savedDevice ?: return
        val delegate = remoteBtnClickDelegate
        val dialog = DeviceDialogFactory.create(container.context, savedDevice, true, 4, delegate)
        // The dismiss action gets both the delegate and the dialog.
        dialog.dialogDidDismissed = PendingAction(21, delegate, dialog)
        dialog.show(container, true, true)

    }

    /** The connection status popup, while it is shown. */
    fun getConnectionStatusView(): ConnectionStatusView? = getTopBarView()

    /** Connects the session's device again, for this screen. */
    fun connectionManager(): SmartConnectViewModel = viewModel

    /** Follows the connection status of the session again. */
    fun observeConnection() {
        SmartConnectViewModel.getConnectedDevice()?.connectionStatus?.observe(this, viewModel.connectionObserver)
    }

    /** Whether the TV is connected. */
    fun isDeviceConnected(): Boolean = isConnected()

    /** Shows the connected device and the other devices. */
    fun showDeviceList() = showDeviceDialog()

    /** Closes the connection to the TV and leaves the remote. */
    fun disconnect() {
        (App.appState as? RemoteViewModel)?.disconnect()
        // The activity finishes even when the app state is not a RemoteViewModel and nothing was
        // disconnected.
        finish()
    }

    /** Shows [view] as a popup over the remote. */
    fun pop(view: android.view.View, cancelable: Boolean) {
        (view as? app.dialog.BaseDialogLayout)?.dismissOnTap = cancelable
        // Cancelable applies only when the view is a BaseDialogLayout; other views are shown
        // unchanged.
        androidx.recyclerview.widget.a.t(this, view, true, false)
    }

    /** What the screen knows of the session. */
    class SessionFlags {
        var isConnected = false
    }

    val sessionState = SessionFlags()

    /** A command that waits for the connection; it is sent once the TV is connected. */
    var pendingCommand: AppAction? = null

    /** Is told when the TV is connected. */
    fun getConnectionListener(): ConnectionListener? = App.appState as? ConnectionListener

    /** The views of the screen, whose container holds the popups. */
    fun getLayoutHolder() = binding

    /** Opens the panel the TV asked for. */
    fun openPanel(panel: ControlPanel) {
        // Any other panel name is ignored.
        when (panel.name) {
            "KEYBOARD" -> showSearchDialog(null)
            "INPUT" -> onTopBarActionSelected(TopBarAction.INPUT)
            "TIMER" -> onTopBarActionSelected(TopBarAction.TIMER)
        }
    }

    /** Runs a control the TV asked for: the voice command starts or stops. */
    fun onControlAction(action: ControlAction) {
        // Any other action name is ignored.
        when (action.name) {
            "ON_START_VOICE_COMMAND_CLICK" -> onTopBarSelection(null)
            "ON_STOP_VOICE_COMMAND_CLICK" -> (MainActivity.findTopDialog(this) as? voice.ui.VoiceInputView)?.dismiss()
        }
    }

    fun openRemoteSelect() {
        val backIntent = Intent(this, RemoteSelectActivity::class.java)
        // The 'connected_at_least_once' flag is set every time this flow opens.
        PrefsHelper.setFlag(f.z(), "connected_at_least_once")
        val stackBuilder: TaskStackBuilder =
            TaskStackBuilder.create(this) // the context is your activity
        val homeScreenIntent = Intent(this, SearchActivityNew::class.java)
        // The stack is RemoteSelectActivity's declared parents, then RemoteSelectActivity, then
        // SearchActivityNew on top, so Back from search returns to remote selection.
        stackBuilder.addParentStack(RemoteSelectActivity::class.java)
        stackBuilder.addNextIntent(backIntent)
        stackBuilder.addNextIntent(homeScreenIntent)

        // TaskStackBuilder flags the first intent to start a new task and clear the old one, so
        // this screen is not left beneath the new stack.
        stackBuilder.startActivities()
    }
}
