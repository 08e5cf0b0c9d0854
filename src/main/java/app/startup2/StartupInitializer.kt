package app.startup2

import android.content.Intent
import app.config.ConfigHolder
import app.remote.autoconnect.AutoConnector
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.startup.RootActivity
import com.bumptech.glide.f
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import placements.AdPlacement
import remoteconfig.RemoteConfig
import ui.statedialog.SessionState

/**
 * The last start-up step: stores the ad units from the remote config, then opens the first
 * screen and closes the start screen. With no stored session state (a first start) that is the
 * remote-type picker. A smart-TV session opens the device search above the picker. An IR session
 * rebuilds the last used remote when auto-connect is on and opens its remote screen above the
 * picker; without auto-connect, or when the remote cannot be rebuilt, the picker opens.
 */
class StartupInitializer(private val activity: RootActivity) {

    suspend fun execute() {
        // Without a remote config, the stored ad units stay as they were.
        val config = ConfigHolder.instance?.target as RemoteConfig?
        if (config != null) {
            for (placement in AdPlacement.values()) {
                // One key per placement, "ADS_" plus its name, holding that placement's remote
                // value as text.
                f.z().putString("ADS_" + placement.name, config.getValue(placement.name).asString())
            }
        }

        // Null on a first start, when no session state was ever stored.
        val stateName = f.z().getString("curr_session_state_name", null)
        FirebaseCrashlytics.getInstance().log("RA: session state $stateName")
        // Screens are opened on the main thread.
        withContext(Dispatchers.Main) {
            if (stateName == null) {
                openRemoteSelect()
                return@withContext
            }
            // valueOf throws for a stored name that is not a SessionState. Ordinal 0 is the
            // smart-TV session; 1 opens OnlineContainerIRActivity and any other ordinal opens
            // OnlineContainerIRInputActivity.
            when (SessionState.valueOf(stateName).ordinal) {
                0 -> openAbovePicker(SearchActivityNew::class.java)
                else -> if (f.z().getBoolean("auto_connect_on", true)) {
                    // The screen opens only in the callback, after the rebuild attempt has
                    // finished.
                    AutoConnector.tryAutoConnect(activity) { connected ->
                        if (connected) {
                            openAbovePicker(
                                if (SessionState.valueOf(stateName).ordinal == 1) OnlineContainerIRActivity::class.java
                                else OnlineContainerIRInputActivity::class.java
                            )
                        } else {
                            openRemoteSelect()
                        }
                    }
                } else {
                    openRemoteSelect()
                }
            }
        }
    }

    private fun openRemoteSelect() {
        activity.startActivity(Intent(activity, RemoteSelectActivity::class.java))
        // Finishing the start screen keeps it out of the back stack.
        activity.finish()
    }

    /** Opens [screen] with the remote-type picker below it, so back leads to the picker. */
    private fun openAbovePicker(screen: Class<*>) {
        activity.startActivities(arrayOf(Intent(activity, RemoteSelectActivity::class.java), Intent(activity, screen)))
        activity.finish()
    }
}
