package app.remote

/** Delivery of channel elements that were never received. */
object C9 {
    object a {
        /**
         * Hands [element] to [onUndelivered]; a failure of it is returned, added to [previous] when
         * there was one, instead of thrown.
         */
        @JvmStatic
        fun a(onUndelivered: (Any?) -> Unit, element: Any?, previous: Throwable?): Throwable? {
            try {
                onUndelivered(element)
            } catch (e: Throwable) {
                if (previous != null && previous.cause !== e) {
                    // The new failure is attached to previous as suppressed, so only one exception
                    // is returned.
                    previous.addSuppressed(e)
                    return previous
                }
                return RuntimeException("Exception in undelivered element handler for $element", e)
            }
            // With no failure, previous comes back unchanged, null included.
            return previous
        }
    }
}
