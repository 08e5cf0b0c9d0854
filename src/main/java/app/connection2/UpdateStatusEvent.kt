/*
 * Connection event with a nullable message string and a nullable progress float.
 */
package app.connection2

data class UpdateStatusEvent(val msgRes: String?, val percents: Float?) : ConnectionEvent() {
    override fun toString(): String = "UpdateStatus(msgRes=$msgRes, percents=$percents)"
}
