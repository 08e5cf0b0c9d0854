package app.holder

/** A mutable slot shared between a cast job and its screen. */
open class Holder {
    /**
     * Volatile, so a write made on one thread is seen by reads on another.
     */
    @Volatile
    var value: Any? = null
}
