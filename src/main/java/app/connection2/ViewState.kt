package app.connection2

/**
 * What the smart remote screen is set up for: [needsReconnect] when the saved device must be
 * connected again once the screen's root view is ready.
 */
class ViewState(val needsReconnect: Boolean)
