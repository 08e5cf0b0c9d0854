/*
 * Pairs a result value with a handler that takes a Throwable, and gives the pair value equality
 * and hashing over both fields.
 */
package app.coroutine2

internal class CompletedWithCancellation(
    @JvmField val onCancellation: (Throwable) -> Unit,
    @JvmField val result: Any?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompletedWithCancellation) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (onCancellation != other.onCancellation) {
            return false
        }
        return true
    }

    /**
     * The hash is resultHash * 31 plus the handler's hash, with a null result counting as 0; for
     * example, result hash 2 and handler hash 5 give 67.
     */
    override fun hashCode(): Int {
        val resultHash = (result?.hashCode() ?: 0) * 31
        return onCancellation.hashCode() + resultHash
    }

    override fun toString(): String {
        return "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
    }
}
