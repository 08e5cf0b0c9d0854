package payloads

/** Something that carries the object an action works on. */
interface PayloadHolder {
    /**
     * This may be null, so callers check it before acting.
     */
    val payload: Any?
}
