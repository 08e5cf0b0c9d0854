/*
 * Builds a new SmartConnectViewModel from the activity's application and the activity itself on
 * each invoke.
 */
package app.online

import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity

class ViewModelFactoryLambda(
    private val activity: SmartOnlineContainerActivity
) : Function0<Any> {
    override fun invoke(): Any {
        return SmartConnectViewModel(activity.application, activity)
    }
}
