/*
 * Holds the suspended state of ForwardingEmitter.emit, with the source, value and result fields
 * kept between steps. Resuming stores the result, sets the sign bit of label to mark a resumption,
 * and re-enters emit with a null value and this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferContinuation extends ContinuationImpl {
    public final ForwardingEmitter emitter;
    public ForwardingEmitter source;
    public Object result;
    public Object value;
    public int label;

    public BufferContinuation(ForwardingEmitter forwardingEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = forwardingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
