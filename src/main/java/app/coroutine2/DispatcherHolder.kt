package app.coroutine2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher voice results are handled on: they update the screen. */
object DispatcherHolder {
    /**
     * A getter, so Dispatchers.Main is read at each use rather than at init.
     */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
