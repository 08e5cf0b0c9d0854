package shared

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives headset plug events and tells [listener] whether something is plugged into the jack.
 */
class SharedService : BroadcastReceiver() {
    var listener: ((Boolean) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_HEADSET_PLUG) return
        // The state extra is 1 when something is plugged in and 0 when it is unplugged. A missing
        // extra counts as unplugged.
        listener?.invoke(intent.getIntExtra("state", 0) == 1)
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<SharedService> = lazy { SharedService() }
    }
}
