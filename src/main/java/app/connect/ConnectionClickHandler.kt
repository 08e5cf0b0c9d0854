/*
 * Turns a click into a connection action picked by the action code. Code 0 always cancels the
 * connection. Code 1 cancels it only while the screen state is not UiBusy. Any other code restarts
 * the attempt on screen.
 */
package app.connect

import android.view.View
import animations.ViewAnimations
import app.connection2.UiBusy
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import effects.ViewEffects

class ConnectionClickHandler(
    private val activity: ConnectionActivity,
    private val action: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 -> activity.cancelConnection()
            1 -> {
                if (activity.viewModel.stateLiveData.value is UiBusy) {
                    println("Currently disabled!")
                } else {
                    activity.cancelConnection()
                }
            }

            else -> activity.run {
                binding.viewFlipper.displayedChild = 0
                ViewAnimations.animate(15, 0L, binding.statusTv, null)
                ViewEffects.animateWithCallbacks(
                    binding.iv,
                    ConnectionUiUpdater(this, 4),
                    ConnectionUiUpdater(this, 5),
                    1
                )
            }
        }
    }
}
