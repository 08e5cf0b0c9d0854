/*
 * IR screen variant that gives the base container its remote-config keys for the first forced
 * interstitial; on each resume with no ad state it logs the stored session state to Crashlytics
 * and locks the screen to portrait.
 */
package com.bravovik.remoteforsamsung.onlinecontainer.types.ir.builtin

import ui.statedialog.SessionState
import J6.LastOpenedScreen
import android.content.pm.ActivityInfo
import com.bumptech.glide.f
import com.google.firebase.crashlytics.FirebaseCrashlytics
import n6.InterstitialConfig
import v6.OnlineContainerBaseActivity

class OnlineContainerIRActivity : OnlineContainerBaseActivity() {

    override val containerType = LastOpenedScreen.ONLINE_CONTAINER_IR

    override fun getInterstitialConfig() = InterstitialConfig(
        "inter_online_container_first_ad_force_min_secs",
        "inter_online_container_first_ad_force_max_secs"
    )

    override fun onResume() {
        super.onResume()
        // While the base class reports an ad state, neither the log nor the orientation lock runs.
        if (getAdState() != null) return
        // The stored name must be present and match a SessionState constant: !! throws when the
        // lookup gives null, and valueOf throws on an unknown name.
        val msg = "In internal ir. Session: ${SessionState.valueOf(f.z().getString("curr_session_state_name", null)!!)}"
        FirebaseCrashlytics.getInstance().log("ocira: $msg")
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

}
