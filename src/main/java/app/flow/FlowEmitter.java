/*
 * Contract for suspendable emission of one value with a continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowEmitter {
    Object emit(Object obj, Continuation continuation);
}
