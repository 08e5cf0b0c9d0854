// Stand-in for play-services-basement's Preconditions/Objects checks under the shrunk name callers use.
package com.google.android.gms.common.internal

object J_2 {
    @JvmStatic
    fun <T> i(reference: T?): T = reference ?: throw NullPointerException("null reference")

    @JvmStatic
    fun <T> j(reference: T?, message: Any?): T = reference ?: throw NullPointerException(message.toString())

    @JvmStatic
    fun e(value: String?): String = Preconditions.checkNotEmpty(value)

    @JvmStatic
    fun m(a: Any?, b: Any?): Boolean = Objects.equal(a, b)
}
