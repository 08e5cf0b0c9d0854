package l8

import app.multiplex.MultiHandler

/** The remote config handler shared by the containers, made on first use. */
object RemoteConfigHolder {
    /**
     * Null until set; AdTimer then falls back to ConfigHolder.
     */
    @JvmStatic
    var config: MultiHandler? = null
}
