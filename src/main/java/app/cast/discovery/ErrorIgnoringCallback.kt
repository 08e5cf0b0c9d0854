/*
 * A (Exception?) -> Unit callback that does nothing, for calls whose outcome is not needed.
 */
package app.cast.discovery

import kotlin.jvm.internal.Lambda

@Suppress("SpellCheckingInspection")
internal class ErrorIgnoringCallback private constructor(val variant: Int) : Lambda<Unit>(1), (Exception?) -> Unit {

    override fun invoke(exception: Exception?) {}

    /**
     * The three shared instances differ only in variant, which invoke does not read.
     */
    companion object {
        val IGNORE_ERROR = ErrorIgnoringCallback(0)
        val IGNORE_ERROR_ALT = ErrorIgnoringCallback(1)
        val IGNORE_ERROR_LAST = ErrorIgnoringCallback(2)
    }
}
