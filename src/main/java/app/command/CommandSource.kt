package app.command

/** Where a command sent to the TV came from: one of the kinds of command.CommandType. */
typealias CommandSource = command.CommandType
