/*
 * Connection state with an optional message and an optional progress value.
 */
package app.connection2

data class UpdateConnectionStatusState(val msgStr: String?, val percents: Float?) : ConnectionState() {
    override fun toString(): String = "UpdateConnectionStatus(msgStr=$msgStr, percents=$percents)"
}
