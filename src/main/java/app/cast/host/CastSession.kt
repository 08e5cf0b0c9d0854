package app.cast.host

/** The activity that hosts the cast pages: the main screen's [cast.CastSession]. */
typealias CastSession = cast.CastSession
