package app.allapps

/** A page that handles the back key itself; false when it used the press. */
interface BackHandler {
    /**
     * True lets the press go on to the default back handling.
     */
    fun onBackPressed(): Boolean
}
