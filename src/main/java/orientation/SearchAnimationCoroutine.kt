/*
 * Records that the aiming hint was seen in the app's preference store, then builds an info dialog
 * from the aim title and text and shows it on the activity.
 */
package orientation

import android.app.Activity
import app.dialogs.createInfoDialog
import com.bravovik.remoteforsamsung.R
import kotlinx.coroutines.CoroutineScope

/** Shows once how to aim the headset-jack transmitter at the TV. */
class SearchAnimationCoroutine(private val activity: Activity, private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Written before the dialog is built, so the flag is already set even if showing fails.
        com.bumptech.glide.f.z().putBool("ir_input_search_animation_seen", true)
        val dialog = createInfoDialog(activity, R.string.ir_input_aim_title, R.string.ir_input_aim_text, null, null, null)
        androidx.recyclerview.widget.a.t(activity, dialog)
    }
}
