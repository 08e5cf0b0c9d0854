package actions

/** A page with one action button. */
interface ActionFragment {
    /**
     * Called when the page's single action button is tapped.
     */
    fun onActionClicked()
}
