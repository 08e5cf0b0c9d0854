package app.allapps

import android.content.Context

/** The page that shows the TV apps lists. */
interface AllAppsHost {
    /**
     * Nullable because a page not attached to an activity has no context.
     */
    fun getContext(): Context?
}
