/*
 * Builds a nickname dialog wired to a RemoteCallback for the activity and shows it over the
 * activity's root view.
 */
package settings

import com.bravovik.remoteforsamsung.settings.SettingsActivity
import app.dialogs.createNicknameDialog
import remote.RemoteCallback

object ShowSettingsMessageCoroutine {
    fun run(activity: SettingsActivity) {
        val dialog = createNicknameDialog(activity, true, null, RemoteCallback(activity, 9))
        dialog.showIn(activity.binding.root)
    }
}
