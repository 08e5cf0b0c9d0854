package host

/** The main screen, under the name these callers use. */
typealias HostActivity = app.ads2.MainActivity
