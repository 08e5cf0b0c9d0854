/*
 * Saved frame for a suspended TransformingEmitter.emit call. It keeps the transformer and step
 * label. Resuming stores the value, sets label's sign bit and calls emit again with a null value.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public final TransformingEmitter emitter;
    public TransformingEmitter transformer;
    public Object value;
    public int label;

    public TransformContinuation(TransformingEmitter transformingEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = transformingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
