/*
 * Runs one UI step on the connection screen, picked by the action code, so it can be posted or
 * handed to an animation as a callback. Codes 0, 1, 3 and 4 change icons and texts. Code 2 opens
 * SmartOnlineContainerActivity and closes this screen. Any other code sends the view model to
 * DISCONNECTED to start connecting again.
 */
package app.connect

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import animations.ViewAnimations
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.launch

class ConnectionUiUpdater(
    private val activity: ConnectionActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> activity.run {
                // The runnable can fire after the screen is gone, so every branch first returns
                // when the activity is destroyed.
                if (isDestroyed) return
                Glide.with(this).load(R.drawable.show_loop_48px).into(binding.ringIV)
                binding.titleTv.setText(R.string.connection_connectionLost)
                ViewAnimations.animate(15, 0L, binding.ringIV, null)
            }

            1 -> activity.run {
                if (isDestroyed) return
                Glide.with(this).load(R.drawable.ic_wifi_off).into(binding.iv)
                updateStatus(
                    getString(2131886212),
                    null
                )
                binding.infoTv.setText(R.string.connection_warning)
            }

            2 -> activity.run {
                if (isDestroyed) return
                lifecycleScope.launch {
                    val intent = Intent(
                        this@run,
                        SmartOnlineContainerActivity::class.java
                    )
                    intent.flags = 603979776
                    startActivity(intent)
                    // finish() comes after startActivity, so the next screen is started before
                    // this one closes.
                    finish()
                }
            }

            3 -> activity.run {
                if (isDestroyed) return
                Glide.with(this).load(R.drawable.ic_wifi).into(binding.iv)
            }

            4 -> activity.run {
                if (isDestroyed) return
                Glide.with(this).load(R.drawable.ic_satellite_dish).into(binding.iv)
            }

            else -> activity.run {
                if (isDestroyed) return
                viewModel.transitionTo(ConnectionEvent.DISCONNECTED)
            }
        }
    }
}
