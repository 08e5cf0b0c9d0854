package app.action

/** The top bar's actions, under the name some screens use. */
typealias TopBarAction = topbaractions.TopBarAction
