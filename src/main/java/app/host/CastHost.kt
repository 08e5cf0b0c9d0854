package app.host

/** A page of the main screen's nav host: the one page interface of the app, under this package too. */
typealias CastHost = cast.CastHost
