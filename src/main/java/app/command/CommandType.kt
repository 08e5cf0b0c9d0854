package app.command

/** How an action reached the host: the one button-kind enum of the app, under this package too. */
typealias CommandType = command.CommandType
