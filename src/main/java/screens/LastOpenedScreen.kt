package screens

/**
 * The app's main screens, as a screen reports which one it is: the screen list of
 * [J6.LastOpenedScreen] under the name the remote-select and search screens use.
 */
typealias LastOpenedScreen = J6.LastOpenedScreen
