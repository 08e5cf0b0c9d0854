/*
 * A context key that carries a safeCast function; topLevelKey follows nested ContextKey bases, so
 * chained keys share the first base that is not a ContextKey.
 */
package app.coroutine2

import kotlin.coroutines.CoroutineContext

internal class ContextKey(
    baseKey: CoroutineContext.Key<*>,
    @JvmField val safeCast: (CoroutineContext.Element) -> CoroutineContext.Element?,
) : CoroutineContext.Key<CoroutineContext.Element> {
    @JvmField
    val topLevelKey: CoroutineContext.Key<*> = when (baseKey) {
        is ContextKey -> baseKey.topLevelKey
        else -> baseKey
    }
}
