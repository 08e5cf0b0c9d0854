package app.cast.host

import app.cast.model.CastMode

/** A page of the main screen's nav host, as the cast menu page shows itself to it. */
interface CastHost {
    val mode: CastMode

    fun isFullScreen(): Boolean

    fun showsTopBar(): Boolean

    fun onScreenShown()

    fun onScreenHidden()

    fun navigateBack()
}
