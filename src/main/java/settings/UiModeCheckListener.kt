/*
 * Turns a change in the appearance radio group into an AppCompatDelegate night mode, saves it
 * under the current UI mode key, and shows an info dialog about the change.
 */
package settings

import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import app.dialogs.DoNothingDialogCallback
import app.dialogs.createInfoDialog

class UiModeCheckListener(private val owner: SettingsAdapter) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Light maps to MODE_NIGHT_NO and night maps to MODE_NIGHT_YES. Any other id, including -1
        // when nothing is checked, falls back to following the system.
        val newMode =
            if (group.checkedRadioButtonId == R.id.item_settings_apperance_item_model_light_rb)
                AppCompatDelegate.MODE_NIGHT_NO
            else
                if (group.checkedRadioButtonId == R.id.item_settings_apperance_item_model_night_rb)
                    AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        val activity = owner.activity as SettingsActivity?
        if (activity != null) {
            // The mode is saved only when the adapter has an activity.
            f.z().storeInt(newMode, "current_ui_mode")

            val root = activity.binding.root
            // Only light mode gets the night icon; dark and system modes both get the day icon.
            val dialog = createInfoDialog(activity,
                R.string.set_on_settings_changes_title,
                null,
                if (newMode == AppCompatDelegate.MODE_NIGHT_NO)
                    R.drawable.morphingnight else R.drawable.morphingday,
                R.string.set_on_change_settings_message,
                DoNothingDialogCallback
            )
            dialog.showIn(root)
        }
    }
}
