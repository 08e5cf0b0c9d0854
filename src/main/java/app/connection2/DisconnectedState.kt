/*
 * Connection state holding the exception behind a disconnect. Equality and hash delegate to that
 * exception, so two instances match only when their exceptions are equal.
 */
package app.connection2

class DisconnectedState(val exception: Exception) : ConnectionState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisconnectedState) return false
        return exception == other.exception
    }

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Disconnected(exception=$exception)"
}
