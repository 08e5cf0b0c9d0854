package screens

/**
 * The app's main screens, as a screen reports which one it is.
 */
enum class LastOpenedScreen {
    REMOTE_SELECT,
    SEARCH,
    ONLINE_CONTAINER_SMART,
    ONLINE_CONTAINER_IR,
    ONLINE_CONTAINER_INPUT
}
