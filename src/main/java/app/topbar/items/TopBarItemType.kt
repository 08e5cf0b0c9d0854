package app.topbar.items

/**
 * The two floating lists of the top bar: the actions and the features (pages). [code] is the tag
 * of the top bar container that opens the list, and of the list while it is shown.
 */
enum class TopBarItemType(val code: Int) {
    CAPABILITIES(96),
    FEATURES(95);

    /**
     * Same value as code; both are the container's tag.
     */
    val id: Int get() = code
}
