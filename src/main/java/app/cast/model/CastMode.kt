package app.cast.model

/** The pages of the main screen's top bar: the one page enum of the app, under this package too. */
typealias CastMode = app.cast.CastMode
