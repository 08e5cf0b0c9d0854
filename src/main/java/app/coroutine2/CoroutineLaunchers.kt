package app.coroutine2

/** The coroutine launchers, under the name these callers use. */
typealias CoroutineLaunchers = coroutines.CoroutineLaunchers
