/*
 * Startup callbacks picked by kind. Kind 0 takes an InfoDialog and launches a main-thread job on
 * the activity's lifecycle scope. The job runs a startup step, waits two seconds, then checks
 * network and consent again. Any other kind takes a success flag: on success it records that
 * remote config was fetched once and signs in if needed; otherwise it checks network and consent
 * again.
 */
package app.startup2

import androidx.lifecycle.lifecycleScope
import app.ui.banner2.InfoDialog
import com.bravovik.remoteforsamsung.startup.RootActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartupCallback(val activity: RootActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                arg as InfoDialog
                val scope = activity.lifecycleScope
                scope.launch(Dispatchers.Main) {
                    activity.runStartupJob(2131886832)
                    delay(2000L)
                    activity.checkNetworkAndConsent()
                }
            }
            else -> {
                val success = arg as Boolean
                if (success) {
                    com.bumptech.glide.f.z().g("fetched_remote_config_once", true)
                    activity.signInIfNeeded()
                } else {
                    activity.checkNetworkAndConsent()
                }
            }
        }
    }
}
