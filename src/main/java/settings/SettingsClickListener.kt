/*
 * Handles taps on two kinds of settings rows, chosen by the type code given at construction. Type
 * 0 expects a three-arrow binding, and every other type expects a two-arrow binding. Both branches
 * clear the row's indicator highlight. Type 0 also stores SHOW_INDICATOR as false and refreshes
 * the activity root. Other types open help selection and report whether a device is connected.
 */
package settings

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import databinding.ThreeArrowsBinding
import databinding.TwoArrowsBinding
import prefs.PreferenceKeys
import ui.updateRoot

class SettingsClickListener(
    private val binding: ViewBinding, private val owner: SettingsAdapter,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {

                // The binding must match the type code, or this cast throws ClassCastException.
                val binder = binding as ThreeArrowsBinding
                f.z().storeBoolean(PreferenceKeys.SHOW_INDICATOR, false)
                binder.indicator.setHighlighted(false)
                // A null activity passes the nullable cast, and then only the highlight changes.
                val activity = owner.activity as SettingsActivity?
                if (activity != null) {
                    updateRoot(activity.binding.root, true, NoOpLambda.instance)
                }
            }

            else -> {
                val binder = binding as TwoArrowsBinding
                binder.indicator.setHighlighted(false)
                val activity = owner.activity as SettingsActivity?
                if (activity != null) {
                    // Connection is judged only by App.connectedDevice being non-null at the
                    // moment of the tap.
                    val isConnected = App.connectedDevice != null
                    val intent = Intent(activity, HelpSelectionActivity::class.java)
                    intent.putExtra("is_device_connected", isConnected)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
