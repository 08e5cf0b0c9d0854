package app.gesture

/** A touch surface that tells quick double taps from single ones. */
interface GestureTracker {
    /**
     * The implementer holds both properties; the interface keeps no state.
     */
    var lastTouchUpTime: Long
    var isQuickTap: Boolean

    fun onTouchUp()
}
