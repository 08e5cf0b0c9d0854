package app.animations

import app.holders.ConfigHolder

/** Shared holders of the remote screen. */
object ViewAnimations {
    /** The remote configuration, read when the unblock instructions are built. */
    @JvmStatic
    var configHolder: ConfigHolder? = null
}
