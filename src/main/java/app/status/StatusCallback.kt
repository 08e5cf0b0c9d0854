package app.status

/** The connection popup's callback: the popup's action button reaches the remote screen, its owner, through it. */
typealias StatusCallback = callbacks.ActivityCallback
