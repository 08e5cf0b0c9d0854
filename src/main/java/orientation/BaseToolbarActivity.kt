package orientation

import android.content.res.Configuration
import base.BaseActivity

/**
 * An activity with a toolbar and a video player: it passes orientation changes to the player's
 * callbacks.
 */
abstract class BaseToolbarActivity : BaseActivity() {

    abstract fun onPlayerExpanded()

    abstract fun onPlayerCollapsed()

    abstract fun onPlayerReset()

    /** [state] is the new [Configuration] orientation. */
    abstract fun onPlayerStateChanged(state: Int)

    abstract fun onFullScreenRequested()

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Activity requires the super call; leaving it out makes the system throw
        // SuperNotCalledException.
        super.onConfigurationChanged(newConfig)
        // This runs only for changes the activity handles itself. Other changes recreate it
        // instead.
        onPlayerStateChanged(newConfig.orientation)
    }
}
