/*
 * Routes LiveData connection updates to the screen or view model that owns them, choosing a branch
 * by the case number given at construction. Case 0 serves a CastFragment, case 1 a
 * ConnectionViewModel, case 2 a ConnectionActivity, case 3 a SmartOnlineContainerActivity, and any
 * other number a ConnectionStateHolder. The branches form two chains: events case 1 posts to
 * stateLiveData are among those case 2 handles, and states the default branch posts to uiState are
 * among those case 3 handles. Suspending tasks are launched in the owner's lifecycle or view-model
 * scope on the main dispatcher.
 */
package app.cast.media

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.animation.spin
import app.connect.ConnectedAction
import app.connect.ConnectionActivityCallback
import app.connect.ConnectionViewModel
import app.connect.FailedAction
import app.connect.InstructionsRequiredTask
import app.connection.ConnectionStatus as StatusType
import app.connection2.CancelledState
import app.connection2.CloseEvent
import app.connection2.ConnectedEvent
import app.connection2.ConnectedState
import app.connection2.ConnectedToDeviceState
import app.connection2.ConnectingEvent
import app.connection2.ConnectingState
import app.connection2.ConnectingToDeviceState
import app.connection2.ConnectionEvent
import app.connection2.ConnectionFailedEvent
import app.connection2.ConnectionFailedInstructionsState
import app.connection2.ConnectionFailedState
import app.connection2.ConnectionFailedWithInstructionsEvent
import app.connection2.ConnectionFailedWithInstructionsState
import app.connection2.ConnectionState
import app.connection2.ControlAction
import app.connection2.ControlEvent
import app.connection2.ControlEventState
import app.connection2.DeviceInfoState
import app.connection2.DisconnectedState
import app.connection2.FailedState
import app.connection2.FinishedEvent
import app.connection2.FinishedState
import app.connection2.HelpRequestState
import app.connection2.IdleEvent
import app.connection2.PopDialogAction
import app.connection2.PopDialogEvent
import app.connection2.PopDialogState
import app.connection2.ProgressEvent
import app.connection2.ProgressState
import app.connection2.RequestInstructionsAction
import app.connection2.RequestInstructionsState
import app.connection2.ShowInfoDialogEvent
import app.connection2.SmartConnectionState
import app.connection2.StartingState
import app.connection2.UpdateConnectionStatusState
import app.connection2.UpdateStatusEvent
import app.connectivity.ConnectionStates
import app.connectivity.ConnectionStatus
import app.dialog.control.ControlDialog
import app.dialogs.createInfoDialog
import instructions.PreviousActivity
import app.online.SmartConnectViewModel as ConnectionStateHolder
import app.online.OnDeviceConnectedTask
import app.online.PendingCommandTask
import app.online.ShowConnectingTask
import app.online.NetworkCheckLambda
import app.panels.ControlPanel
import app.popups.findVisibleDialog
import app.sqlite.StatusCodes
import app.ui.animateImage
import app.ui.hideKeyboard
import app.ui.popup.AnimatedPopupView
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * owner and case must be paired, because each branch casts owner to its own type, so a mismatched
 * pair throws ClassCastException when the first value reaches that cast.
 */
class StatusObserver(
    val owner: Any,
    val case: Int,
) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread, and status arrives as Any?, so each branch also
     * casts the value to the type its LiveData is expected to carry.
     */
    override fun onChanged(status: Any?) {
        when (case) {
            0 -> {
                val connectionStatus = status as ConnectionStatus
                // IDLE is skipped before owner is cast; ConnectAndObserveTask sets IDLE on the
                // source right before observing it. Statuses other than ERROR and SUCCESS also do
                // nothing.
                if (connectionStatus != ConnectionStates.IDLE) {
                    val fragment = owner as CastFragment
                    if (connectionStatus == ConnectionStates.ERROR) {
                        val context = fragment.context
                        if (context != null) {
                            // A fragment with no context is not attached, so the error is dropped
                            // rather than reported.
                            val message = context.getString(R.string.make_sure_your_tv_and_device_are_on_the_same_network)
                            fragment.onError(Exception(message))
                        }
                    } else if (connectionStatus == ConnectionStates.SUCCESS) {
                        // OnConnectedTask suspends, so it runs in the fragment's lifecycleScope,
                        // which cancels it if the fragment's lifecycle is destroyed before it
                        // finishes.
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            OnConnectedTask().run(fragment)
                        }
                    }
                }
            }
            1 -> {
                val s = status as ConnectionState
                // StartingState is handled before owner is cast, so it only logs and never touches
                // the view model.
                if (s is StartingState) {
                    System.out.println("Starting")
                } else {
                    val vm = owner as ConnectionViewModel
                    when (s) {
                        is ConnectedState -> {
                            // Connected and failed states go through dispatchAction; status,
                            // finish and dialog changes are instead posted as events to
                            // stateLiveData for case 2 to render.
                            vm.dispatchAction(ConnectedAction(s.platformType))
                        }
                        is ConnectingState -> {
                            println("Connecting...")
                        }
                        is CancelledState -> {
                            vm.onCancelled()
                        }
                        is UpdateConnectionStatusState -> {
                            // postValue hands the event to the main thread, so this works from any
                            // thread; if several values are posted before delivery, observers see
                            // only the last.
                            vm.stateLiveData.postValue(UpdateStatusEvent(s.msgStr, s.percents))
                        }
                        is FinishedState -> {
                            vm.stateLiveData.postValue(FinishedEvent)
                        }
                        is FailedState -> {
                            // Both the exception and the tryAgain flag are carried into
                            // FailedAction; the default branch below keeps only the exception.
                            val _exception = s.exception
                            val _tryAgain = s.tryAgain
                            vm.dispatchAction(FailedAction(_exception, _tryAgain))
                        }
                        is ConnectionFailedWithInstructionsState -> {
                            // InstructionsRequiredTask suspends, so it is started in
                            // viewModelScope on Main and is cancelled when the view model is
                            // cleared.
                            vm.viewModelScope.launch(Dispatchers.Main) {
                                InstructionsRequiredTask().run(vm, s)
                            }
                        }
                        is DisconnectedState -> {
                            println("Adapter: Disconnected")
                        }
                        is PopDialogAction<*> -> {
                            val _dialog = s.dialog
                            val _lockOtherViews = s.lockOtherViews
                            // The dialog and lock flag pass unchanged into PopDialogEvent, which
                            // case 2 shows over the activity's root view.
                            vm.stateLiveData.postValue(PopDialogEvent(_dialog, _lockOtherViews))
                        }
                        else -> {
                            // Unknown states are only logged here, unlike case 2, which throws on
                            // an unknown event.
                            val s1 = "WARNING: What is this status? $s"
                            println(s1)
                        }
                    }
                }
            }
            2 -> {
                val fullStage = status as ConnectionEvent
                // IdleEvent is handled before owner is cast, so it only logs.
                if (fullStage is IdleEvent) {
                    println("Connection Activity idle")
                } else {
                    val c = owner as ConnectionActivity
                    when (fullStage) {
                        is DeviceInfoState -> {
                            c.showDeviceInfo()
                        }
                        is ProgressEvent -> {
                            val str1 = c.getString(R.string.make_sure_your_tv_and_device_are_on_the_same_network)
                            val str2 = c.getString(2131886872)
                            // With code 7 the status reads as the first string, a period, the
                            // second string and " (#7)", with progress set to 0.
                            c.updateStatus("$str1. $str2 (#${fullStage.code})", 0.0f)
                        }
                        is CloseEvent -> {
                            // The observer removes itself from stateLiveData before finishing, so
                            // no event posted afterwards reaches the closing activity.
                            c.viewModel
                                .stateLiveData
                                .removeObserver(c.statusObserver)
                            c.finish()
                        }
                        is ConnectingEvent -> {
                            c.updateStatus(c.getString(R.string.connecting), null)
                            // The device comes from App.pendingDevice, not from the event; the IP
                            // line is filled only while a device is pending, otherwise its earlier
                            // text stays.
                            val device = App.pendingDevice
                            if (device != null) {
                                val str = c.getString(2131886879)
                                c.binding.deviceIpTV.text = "${device.ip} $str"
                            }
                        }
                        is ConnectionFailedEvent -> {
                            // Each failure branch and the FinishedEvent branch call
                            // launchConnection before anything else.
                            c.launchConnection()
                            val reason = fullStage.exception
                            animateImage(c.binding.iv, ConnectionActivityCallback(c, 3), null)
                            c.binding.viewFlipper.displayedChild = 1
                            c.binding.titleTV.setText(R.string.make_sure_your_tv_and_device_are_on_the_same_network)
                            c.binding.messageTV.setTextColor(-65536)
                            // localizedMessage may be null, which leaves the message text empty.
                            c.binding.messageTV.text = reason.localizedMessage
                        }
                        is ConnectionFailedWithInstructionsEvent -> {
                            c.launchConnection()
                            val previous = PreviousActivity.FROM_CONNECT
                            val intent = Intent(c, InstructionsActivityNew::class.java)
                            // These extras use the same keys as the instructions intents in case
                            // 3; is_device_connected is false here because the connection failed.
                            intent.putExtra("instructional_bundle", fullStage.instructionalBundle)
                            intent.putExtra("previous_activity", previous)
                            intent.putExtra("is_device_connected", false)
                            c.startActivity(intent)
                            // Detaching before finish keeps later events from reaching this
                            // activity after it has handed off to the instructions screen.
                            c.viewModel
                                .stateLiveData
                                .removeObserver(c.statusObserver)
                            c.finish()
                        }
                        is UpdateStatusEvent -> {
                            c.updateStatus(
                                fullStage.msgRes,
                                fullStage.percents
                            )
                        }
                        is ConnectedEvent -> {
                            // ConnectedEvent also detaches the observer first, so events posted
                            // after a successful connection are ignored; the activity is not
                            // finished in this branch.
                            c.viewModel
                                .stateLiveData
                                .removeObserver(c.statusObserver)
                            val device = fullStage.device
                            c.findDialogLayout()?.dismiss(true)
                            c.binding.progressRing.setProgressWithAnimation(100.0f)
                            c.binding.deviceNameTV.text = device.nickname ?: device.name
                            spin(c.binding.ringIV, 150L, ConnectionActivityCallback(c, 0), 0)
                            animateImage(
                                c.binding.iv,
                                ConnectionActivityCallback(c, 1),
                                ConnectionActivityCallback(c, 2)
                            )
                        }
                        is PopDialogEvent<*> -> {
                            val _dialog = fullStage.dialog
                            val _lockOtherViews = fullStage.lockOtherViews
                            // lockOtherViews comes from the PopDialogAction that case 1 received.
                            _dialog.showIn(c.binding.root, _lockOtherViews)
                        }
                        is FinishedEvent -> {
                            // FinishedEvent, posted by case 1 for FinishedState, only calls
                            // launchConnection.
                            c.launchConnection()
                        }
                        else -> {
                            val s = "What is this full event status? $fullStage"
                            // An unhandled event throws instead of logging, so every new
                            // ConnectionEvent type posted to stateLiveData needs its own branch
                            // here.
                            throw RuntimeException(s)
                        }
                    }
                }
            }
            3 -> {
                val s = status as SmartConnectionState
                val activity = owner as SmartOnlineContainerActivity
                when (s) {
                    is ConnectingToDeviceState -> {
                        // If the status view does not exist yet, ShowConnectingTask is launched
                        // instead; later CONNECTED and FAILED updates are silently skipped while
                        // the view is still missing.
                        val statusView = activity.getConnectionStatusView()
                        if (statusView != null) {
                            statusView.updateStatus(StatusType.CONNECTING)
                        } else {
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                ShowConnectingTask().run(activity)
                            }
                        }
                    }
                    is ConnectedToDeviceState -> {
                        activity.getConnectionStatusView()?.updateStatus(StatusType.CONNECTED)
                        // sessionState.isConnected is set before the tasks below are launched, so
                        // they start with the session already marked connected.
                        activity.sessionState.isConnected = true
                        // Dispatchers.Main dispatches rather than running inline, so both tasks
                        // start only after this callback returns, which is after onConnected
                        // below.
                        if (activity.pendingCommand != null) {
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                PendingCommandTask().run(activity)
                            }
                        }
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            OnDeviceConnectedTask().run(activity, s)
                        }
                        activity.getConnectionListener()?.onConnected()
                    }
                    is ProgressState -> {
                        // progress is not shown on this screen
                    }
                    is ControlEvent -> {
                        // ordinals of ControlAction
                        when (s.control.ordinal) {
                            // Ordinals without a branch are ignored; 2 dismisses the visible
                            // dialog only when it is a ControlDialog, and does nothing otherwise.
                            0 -> activity.openPanel(ControlPanel.INPUT)
                            1 -> activity.openPanel(ControlPanel.KEYBOARD)
                            2 -> (findVisibleDialog(activity) as? ControlDialog)?.dismiss()
                            3 -> activity.onControlAction(ControlAction.ON_START_VOICE_COMMAND_CLICK)
                            4 -> activity.onControlAction(ControlAction.ON_STOP_VOICE_COMMAND_CLICK)
                            5 -> activity.openPanel(ControlPanel.TIMER)
                        }
                    }
                    is ConnectionFailedState -> {
                        activity.getConnectionStatusView()?.updateStatus(StatusType.FAILED)
                    }
                    is ShowInfoDialogEvent -> {
                        // the tag keeps the popup from being shown twice
                        val container = activity.getLayoutHolder().container
                        // The lookup uses the same tag as the one set on the popup below, so the
                        // two values must change together.
                        if (container?.findViewWithTag<AnimatedPopupView>(606055) == null) {
                            val container2 = activity.getLayoutHolder().container
                            if (container2 != null) {
                                val action = NetworkCheckLambda(0, activity)
                                val context = container2.context
                                val popup = createInfoDialog(context, 2131886659, 2131231264, 2131886870, action)
                                popup.tag = 606055
                                popup.dismissOnTap = false
                                androidx.recyclerview.widget.a.t(activity, popup, true, false, 10)
                            }
                        }
                    }
                    is ConnectionFailedInstructionsState -> {
                        // Only the previous-activity value and the connected flag differ from the
                        // request branch below.
                        val previous = PreviousActivity.FROM_SMART_ONLINE_CONNECTION_FAILURE
                        val intent = Intent(activity, InstructionsActivityNew::class.java)
                        intent.putExtra("instructional_bundle", s.bundle)
                        intent.putExtra("previous_activity", previous)
                        intent.putExtra("is_device_connected", false)
                        activity.startActivity(intent)
                    }
                    is RequestInstructionsState -> {
                        val previous = PreviousActivity.FROM_SMART_ONLINE_INSTRUCTIONS_REQUIRED
                        // Unlike the failure paths, which always pass false, the request and help
                        // intents pass the activity's current connection state.
                        val connected = activity.isDeviceConnected()
                        val intent = Intent(activity, InstructionsActivityNew::class.java)
                        intent.putExtra("instructional_bundle", s.bundle)
                        intent.putExtra("previous_activity", previous)
                        intent.putExtra("is_device_connected", connected)
                        activity.startActivity(intent)
                    }
                    is HelpRequestState -> {
                        val connected = activity.isDeviceConnected()
                        val intent = Intent(activity, HelpSelectionActivity::class.java)
                        intent.putExtra("is_device_connected", connected)
                        activity.startActivity(intent)
                    }
                    is PopDialogState<*> -> {
                        hideKeyboard(activity)
                        androidx.recyclerview.widget.a.t(activity, s.dialog, s.lockOtherViews, false, 10)
                    }
                    else -> {
                        // Other states are logged and otherwise ignored.
                        val s1 = "NOTICE:!!! GOT CONNECTION STATUS: $s"
                        println(s1)
                    }
                }
            }
            else -> {
                // The default branch translates ConnectionState values into the UI states that
                // case 3 consumes through uiState.
                val s = status as ConnectionState
                StatusCodes.i("socvm", "state: $s")
                val c = owner as ConnectionStateHolder
                when (s) {
                    is ConnectedState -> {
                        // Only a pending SavedContactableDevice is promoted to connectedDevice and
                        // the pending slot cleared; with no such device the branch goes on only if
                        // a device is already connected, and otherwise returns without posting
                        // anything.
                        val device = App.pendingDevice as? SavedContactableDevice
                        if (device != null) {
                            App.connectedDevice = device
                            App.pendingDevice = null
                        } else if (App.connectedDevice == null) {
                            println("Unexpected state: No connected or saved device found.")
                            return
                        }
                        // errorState is compared by equals, so a ConnectedState equal to the
                        // stored one is ignored; job cancellation and the ConnectedToDeviceState
                        // post happen once per distinct state.
                        if (c.errorState != s) {
                            StatusCodes.i("SOCA", "yes")
                            c.errorState = s
                            c.job?.cancel(null)
                            c.uiState.postValue(ConnectedToDeviceState(c.firstAttempt))
                            // firstAttempt is read into the posted state before it is
                            // cleared, so only the first connection reports true.
                            if (c.firstAttempt) {
                                c.firstAttempt = false
                            }
                        }
                    }
                    is CancelledState -> {
                        // A cancelled connection only cancels job, if any, and posts nothing to
                        // uiState, so case 3 sees no change.
                        c.job?.cancel(null)
                    }
                    is UpdateConnectionStatusState -> {
                        val msg = s.msgStr
                        val percents = s.percents
                        // Case 3 takes no action on ProgressState, so these values reach uiState
                        // without changing that screen.
                        c.uiState.postValue(ProgressState(msg, percents))
                    }
                    is ControlEventState -> {
                        val _control = s.control
                        // The control value is forwarded as ControlEvent; case 3 switches on its
                        // ordinal.
                        c.uiState.postValue(ControlEvent(_control))
                    }
                    is FailedState -> {
                        val exception = s.exception
                        StatusCodes.i("SOCA", "failed: $exception")
                        // Only the exception is kept; the tryAgain flag that case 1 forwards is
                        // dropped here.
                        val failed = ConnectionFailedState(exception)
                        c.uiState.postValue(failed)
                    }
                    is ConnectionFailedWithInstructionsState -> {
                        // The instructions bundle passes through unchanged; case 3 opens
                        // InstructionsActivityNew with it.
                        c.uiState.postValue(ConnectionFailedInstructionsState(s.bundle))
                    }
                    is RequestInstructionsAction -> {
                        c.uiState.postValue(RequestInstructionsState(s.bundle))
                    }
                    is DisconnectedState -> {
                        // A DisconnectedState equal to errorState is dropped, so errorState gates
                        // disconnects as well as repeated connects.
                        if (c.errorState == s) {
                            StatusCodes.i("SOCA", "disc blocked")
                        } else {
                            c.onDisconnected(s.exception)
                        }
                    }
                    is PopDialogAction<*> -> {
                        StatusCodes.i("SOCA", "d pop")
                        val _dialog = s.dialog
                        val _lockOtherViews = s.lockOtherViews
                        // Wrapped as PopDialogState for uiState, which case 3 shows after hiding
                        // the keyboard.
                        c.uiState.postValue(PopDialogState(_dialog, _lockOtherViews))
                    }
                    else -> {
                        // Unmatched states are only printed.
                        println(s)
                    }
                }
            }
        }
    }
}
