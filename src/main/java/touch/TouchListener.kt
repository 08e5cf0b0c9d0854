package touch

/** The press-and-release touch listener, under the name some screens use. */
typealias TouchListener = app.touch.TouchListener
