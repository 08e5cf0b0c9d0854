package app.host

import app.cast.model.CastMode

/** A page of the main screen's nav host, as the TV apps page shows itself to it. */
interface CastHost {
    val section: CastMode

    fun onHostPaused()

    fun isPagerEnabled(): Boolean

    fun refreshList()

    fun onHostResumed()
}
