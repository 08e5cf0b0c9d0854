package app.connection2

/** Events during which the screen's cancel hold is ignored. */
abstract class UiBusy : ConnectionEvent()

// The view model's names for the connection screen's events (StatusObserver renders these).

/** Nothing shown yet; the screen has just started observing. */
typealias UiInitial = IdleEvent

/** Nothing to connect to: the screen closes. */
typealias UiReset = CloseEvent

/** A connection routine has started. */
typealias UiConnecting = ConnectingEvent

/** The phone is on Wi-Fi and the device can be shown. */
typealias UiReady = DeviceInfoState

/** The last attempt failed; the retry or the failure that follows shows it. */
typealias UiError = IdleEvent

/** A new attempt (wake up and connect) is made; its number is the code. */
typealias UiRetry = ProgressEvent
