/*
 * Handles taps on the remove-ads screen for the activity, with the constructor's kind choosing the
 * behaviour. Kind 0 drives a tap counter on the illustration that, after enough taps, shows
 * growing toasts and animations. Every other kind acts on the activity's purchase state: it starts
 * a purchase, shows the purchased state, or reconnects the store and launches a purchase.
 */
package app.removeads.purchase

import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import store.StoreConnector
import utils.SharedUtils
import viewutils.ViewExtensions

class RemoveAdsClickListener(
    private val activity: RemoveAdsActivity,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                // Every 8th tap bumps the counter kept in the illustration's tag and reacts to its value.
                if (++activity.loadAttempts % 8 == 0) {
                    // The illustration's tag must hold an integer string, or parseInt throws. Each
                    // bump increases it by one, so after 16 taps starting from "0" the value is 2
                    // and the toast says "haha".
                    val count = Integer.parseInt(activity.binding.illuIV.tag.toString()) + 1
                    activity.binding.illuIV.tag = count
                    var txt = "ha".repeat(count)
                    // Counts 15, 20, 25, 50 and 80 each trigger one animation. Any other count
                    // above 10 gets "!" added to the toast text. Count 20 with a null header
                    // returns before the toast, so nothing is shown.
                    when (count) {
                        15 -> ViewExtensions.animateForDuration(activity.binding.illuIV, 12000L)
                        20 -> {
                            val header = activity.binding.headerView ?: return
                            header.animate().scaleX(0.5f).scaleY(0.5f).setDuration(250L).start()
                        }
                        25 -> activity.binding.descriptionTV.animate().scaleX(8f).scaleY(8f).setDuration(250L).start()
                        50 -> activity.binding.statusTv.animate().scaleX(8f).scaleY(8f).setDuration(250L).start()
                        80 -> {
                            val button = activity.binding.actionButton
                            if (button != null) {
                                SharedUtils.fadeOut(button, 0L, null, 0, 7)
                            }
                        }
                        else ->
                            if (count > 10) {
                                txt = "$txt!"
                            }
                    }
                    Toast.makeText(activity, txt, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // The state is matched by its ordinal position. Ordinal 0 starts a purchase in a
                // coroutine on the main dispatcher, 1 shows the purchased state, 2 and 3 connect
                // the store before launching a purchase, and any other ordinal does nothing.
                when (activity.purchaseState.ordinal) {
                    0 -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            ProductPurchaser(activity).purchase()
                        }
                    }
                    1 -> {
                        activity.showPurchasedState()
                    }
                    2, 3 -> {
                        StoreConnector.getInstance().connect(activity)
                        StoreConnector.getInstance().launchPurchase(activity)
                    }
                }
            }
        }
    }
}
