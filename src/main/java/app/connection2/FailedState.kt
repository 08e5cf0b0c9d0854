/*
 * Failed connection state with its exception and a mutable retry flag. Equality needs both fields
 * to match. The hash is the exception's hash times 31, plus 1 when tryAgain: 7 and true give 218.
 */
package app.connection2

class FailedState(var exception: Exception, var tryAgain: Boolean) : ConnectionState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedState) return false
        if (exception != other.exception) return false
        return tryAgain == other.tryAgain
    }

    override fun hashCode(): Int = exception.hashCode() * 31 + (if (tryAgain) 1 else 0)

    override fun toString(): String = "Failed(exception=$exception, tryAgain=$tryAgain)"
}
