package callbacks

import com.bravovik.remoteforsamsung.addtomodulesssss.views.iOSSwitchView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Kind 1: failure listener of the consent-info update; the start-up goes on through [target]
 * (a no-argument callback) as if consent had been given. Kind 6: listener of the settings
 * switches; the switch's tag is the preference key its state is stored under.
 */
class SettingsCallbackWrapper(private val target: Any, private val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener, iOSSwitchView.OnCheckedChangeListener {

    /**
     * The error is not read, so a failed update continues start-up just like a success.
     */
    override fun onConsentInfoUpdateFailure(error: FormError?) {
        // Target must be a no-argument function.
        @Suppress("UNCHECKED_CAST")
        (target as () -> Any?).invoke()
    }

    override fun onSwitchChanged(switchView: iOSSwitchView, checked: Boolean) {
        // A switch without a String tag stores nothing.
        val key = switchView.tag as? String ?: return
        // The state is written as a boolean under the tag, so it can be read back with getBoolean.
        com.bumptech.glide.f.z().putBoolean(key, checked)
    }
}
