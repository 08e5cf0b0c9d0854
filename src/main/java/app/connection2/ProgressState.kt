package app.connection2

/** How far connecting got, for the remote screen. */
data class ProgressState(val msg: String?, val percents: Float?) : ConnectionState() {
    /**
     * Either field may be null, in which case it prints as "null".
     */
    override fun toString(): String = "Progress(msg=$msg, percents=$percents)"
}
