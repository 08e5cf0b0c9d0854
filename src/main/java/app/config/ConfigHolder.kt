package app.config

import app.multiplex.MultiHandler

/**
 * Keeps the remote-config handler (a [MultiHandler] of kind 27) once the start screen has made it.
 */
object ConfigHolder {
    /**
     * Null until the start screen sets it, so readers must handle null.
     */
    @JvmField
    var instance: MultiHandler? = null
}
