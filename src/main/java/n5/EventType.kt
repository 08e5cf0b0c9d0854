package n5

/** How an action reaches the TV, under the name some screens use. */
typealias EventType = command.CommandType
