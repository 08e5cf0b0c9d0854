/*
 * Gives a shared zero-argument lambda that returns the same default constant on every call.
 */
package app.purchase

import kotlin.jvm.internal.Lambda

/** Supplies [PurchaseDefaults.DEFAULT]. */
class ConstantProvider(arity: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? = PurchaseDefaults.DEFAULT

    companion object {
        @JvmField
        val INSTANCE = ConstantProvider(0)
    }
}
