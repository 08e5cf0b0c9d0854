package app.connect

/** Connecting failed: the view model's [ConnectionFailed] transition. */
typealias FailedAction = ConnectionFailed
