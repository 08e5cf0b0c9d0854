/*
 * Contract for suspendable collection, given an emitter and a continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object collect(FlowEmitter emitter, Continuation continuation);
}
