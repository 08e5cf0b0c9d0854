package app.topstrip.ui

/** An empty slot of the strip: tapping it opens the key bank to fill it. */
class PlaceholderStripItem : BaseStripItem() {
    /**
     * A fixed text, so every placeholder prints the same.
     */
    override fun toString() = "PlaceholderStripItem"
}
