/*
 * Saved frame for a suspended ForwardingEmitter.emit call. invokeSuspend records the resumed
 * value, flags label's sign bit so the call is told apart from a fresh one, then re-enters emit
 * with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ForwardingEmitter emitter;
    public Object value;
    public int label;

    public EmitContinuation(ForwardingEmitter forwardingEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = forwardingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
