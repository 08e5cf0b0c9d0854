/*
 * Plays a fixed 80 ms vibration through the dispatcher's host context, unless the stored
 * preference turns it off.
 */
package app.action

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibrateFeedback(private val host: CommandDispatcher) {

    fun vibrate() {
        // With no host there is no context, so it returns without vibrating.
        val context = (host.host ?: return).context
        // Vibration is on unless the user turned it off
        if (!com.bumptech.glide.f.z().getBoolean("vibrate_on", true)) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later use a one-shot effect; older versions use the deprecated duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(80L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(80L)
        }
    }
}
