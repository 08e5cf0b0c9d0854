package overlays

/** The overlays shown over the main screen. */
object OverlayState {
    /**
     * An object with no state; its identity is all it offers.
     */
    @JvmField
    val holder = Any()
}
