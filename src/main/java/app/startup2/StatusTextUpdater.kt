package app.startup2

import android.widget.TextView
import androidx.annotation.StringRes
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.startup.RootActivity

/**
 * Shows [statusText] in the start screen's status line; run it on the main thread.
 */
class StatusTextUpdater(private val activity: RootActivity, @StringRes private val statusText: Int) : Runnable {
    override fun run() {
        // Does nothing when the layout has no status line.
        activity.findViewById<TextView>(R.id.splash_status)?.setText(statusText)
    }
}
