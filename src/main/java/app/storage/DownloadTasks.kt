package app.storage

import task.listeners.ObjectRegistry

/**
 * Holds no state: every read of running goes to ObjectRegistry.registry again.
 */
object DownloadTasks {
    /** The music track downloads under way, by file name. */
    val running get() = ObjectRegistry.registry
}
