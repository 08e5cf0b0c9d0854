package cast

import app.cast.CastMode

/**
 * A page of the main screen (a fragment in the nav host). Its pages name their mode and hooks in
 * several ways; each has a default so a page overrides only the ones it uses.
 */
interface CastHost {
    /**
     * All six names default to null. childType() takes the first non-null one in this order and
     * falls back to REMOTE.
     */
    val pageType: CastMode? get() = null
    val remoteTab: CastMode? get() = null
    val section: CastMode? get() = null
    val mode: CastMode? get() = null
    fun mode(): CastMode? = null
    fun getDeviceType(): CastMode? = null

    /** The page's mode, whichever name the page gives it. */
    fun childType(): CastMode =
        pageType ?: remoteTab ?: section ?: mode ?: mode() ?: getDeviceType() ?: CastMode.REMOTE

    /** The page is shown again and updates itself. */
    fun refresh() = onPageShown()

    /**
     * All hooks are no-ops by default. refresh() calls onPageShown, so overriding onPageShown also
     * changes refresh.
     */
    fun onPageShown() {}
    fun onPageHidden() {}
    fun onScreenShown() {}
    fun onScreenHidden() {}
    fun onHostResumed() {}
    fun onHostPaused() {}
    fun isOverlay(): Boolean = false
    fun isRemotePage(): Boolean = false
    fun isTopLevel(): Boolean = true
    fun allowsBack(): Boolean = true
    fun isFullScreen(): Boolean = false
    fun showsTopBar(): Boolean = true
    fun isPagerEnabled(): Boolean = true
    fun refreshList() {}
    fun navigateBack() {}
}
