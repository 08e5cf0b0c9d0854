package status

/** A progress line of the connection screen: the connection view model's progress event. */
typealias StatusMessage = app.connection2.UpdateStatusEvent
