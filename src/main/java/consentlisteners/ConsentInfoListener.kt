package consentlisteners

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Success listener of the consent-info update. Kind 0: shows the consent form when one is
 * required, then runs [next] whether or not a form was shown.
 */
class ConsentInfoListener(
    private val kind: Int,
    private val owner: Any,
    private val next: () -> Any?
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            // The form error is ignored, and next runs after the form closes or at once when no
            // form is needed. Other kinds do nothing, and owner must be an Activity.
            0 -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(owner as Activity) { next() }
        }
    }
}
