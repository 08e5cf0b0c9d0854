package orientation

import android.app.Activity
import app.dialogs.createInfoDialog
import com.bravovik.remoteforsamsung.R
import kotlinx.coroutines.CoroutineScope

/** Reminds that the headset-jack transmitter must be plugged in and turned up. */
class InputPromptCoroutine(private val activity: Activity, private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * This prompt is shown every time it runs. Unlike the aiming hint, nothing records that it was
     * seen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = createInfoDialog(activity, R.string.ir_input_prompt_title, R.string.ir_input_prompt_text, null, null, null)
        androidx.recyclerview.widget.a.t(activity, dialog)
    }
}
