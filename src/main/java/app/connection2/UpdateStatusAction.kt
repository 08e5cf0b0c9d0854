/*
 * Connection action with a nullable status text and a nullable progress float.
 */
package app.connection2

data class UpdateStatusAction(val statusStr: String?, val percents: Float?) : ConnectionAction() {
    override fun toString(): String = "UpdateStatus(statusStr=$statusStr, percents=$percents)"
}
