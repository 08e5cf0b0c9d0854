package J6

/** The screen the app shows: remote select, search, or one of the remote containers. */
enum class LastOpenedScreen {
    /**
     * The constants' order sets their ordinals, so reordering them changes any value built from
     * the ordinals.
     */
    ONLINE_CONTAINER_SMART,
    ONLINE_CONTAINER_IR,
    ONLINE_CONTAINER_INPUT,
    REMOTE_SELECT,
    SEARCH,
}
