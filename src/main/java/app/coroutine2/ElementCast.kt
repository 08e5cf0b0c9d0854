/*
 * A single shared one-argument function that returns an element when it is a ResultCallback and
 * null otherwise, which fits the safeCast parameter of ContextKey.
 */
package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class ElementCast(arity: Int) :
    Lambda<CoroutineContext.Element?>(arity),
    Function1<CoroutineContext.Element, CoroutineContext.Element?> {

    companion object {
        @JvmField
        val INSTANCE = ElementCast(1)
    }

    override fun invoke(element: CoroutineContext.Element): CoroutineContext.Element? {
        return element as? ResultCallback
    }
}
