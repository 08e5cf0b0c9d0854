/*
 * A two-argument function object whose work is picked by kind: kind 0 adds the right element to
 * the left context, and kind 1 returns the left Boolean after checking that the right value is an
 * element. PLUS_FOLD and BOOL_FOLD are shared instances of kinds 0 and 1, shaped for folding over
 * a context where left is the accumulator.
 */
package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class CombinedContextFunction(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any>(arity), Function2<Any, Any, Any> {
    companion object {
        @JvmField
        val PLUS_FOLD = CombinedContextFunction(2, 0)
        @JvmField
        val BOOL_FOLD = CombinedContextFunction(2, 1)
    }

    override fun invoke(left: Any, right: Any): Any {
        return when (kind) {
            0 -> (left as CoroutineContext).plus(right as CoroutineContext.Element)
            1 -> {
                // keeps the accumulated flag, the element is only type-checked
                val flag = left as Boolean
                right as CoroutineContext.Element
                flag
            }
            else -> (left as CoroutineContext).plus(right as CoroutineContext.Element)
        }
    }
}
