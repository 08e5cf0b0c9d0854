package app.input

/** How an action sent to the TV was typed: the command type. */
typealias InputType = command.CommandType
