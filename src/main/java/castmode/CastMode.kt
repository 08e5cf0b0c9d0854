package castmode

/** The main screen's pages, under the name some screens use. */
typealias CastMode = app.cast.CastMode
