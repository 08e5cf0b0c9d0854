/*
 * Sets up the activity's root view without locking orientation, passing as torchInvisible a
 * pending action built from the activity and the view state.
 */
package app.online

import app.connection2.ViewState
import app.dispatch.PendingAction
import app.util.setupView
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity

fun setupRootView(activity: SmartOnlineContainerActivity, state: ViewState) {
    val rootView = activity.binding.root
    rootView.apply {

        setupView( lockOrientation = false, torchInvisible = PendingAction(22, activity, state) )
    }
}
