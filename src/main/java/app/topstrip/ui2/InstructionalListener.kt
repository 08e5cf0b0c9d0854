package app.topstrip.ui2

/** A page with an instructional overlay shown on its first entry. */
interface InstructionalListener {
    /** The page was entered. */
    fun onEnter()

    /** Whether the page lets swipes through. */
    fun isSwipeEnabled(): Boolean
}
