package input

/** An application that offers a connection for the touch pad page. */
interface AppServiceProvider {
    /**
     * Untyped and nullable; callers cast it to the connection they expect.
     */
    fun connection(): Any?
}
