package app.ads2

/** The main screen under the name its lambdas use. */
typealias HostActivity = MainActivity
