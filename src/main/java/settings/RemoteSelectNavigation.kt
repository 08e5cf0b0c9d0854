/*
 * Leaves settings by starting a built task stack at once: the declared parents of the
 * remote-select activity, then remote select, then the search screen as the last entry.
 */
package settings

import android.app.TaskStackBuilder
import android.content.Intent
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import app.remote.PrefsHelper

object RemoteSelectNavigation {
    fun navigate(activity: SettingsActivity) {
        val intent = Intent(activity, RemoteSelectActivity::class.java)
        PrefsHelper.readFlag(f.z(), "connected_at_least_once")
        val upperStack = TaskStackBuilder.create(activity)

        val parentNavigationIntent = Intent(activity, SearchActivityNew::class.java)

        upperStack.addParentStack(RemoteSelectActivity::class.java)
        upperStack.addNextIntent(intent)
        // As the last intent added, the search activity lands on top and is shown first, with
        // remote select beneath it for back navigation.
        upperStack.addNextIntent(parentNavigationIntent)

        upperStack.startActivities()
    }
}
