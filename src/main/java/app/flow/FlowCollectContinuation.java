/*
 * Saved frame for a suspended SlotFlow.collect call, which keeps its slot and step label here.
 * Resuming stores the value, sets label's sign bit and calls collect again with a null emitter.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final SlotFlow flow;
    public B9.r_2 slot;
    public Object value;
    public int label;

    public FlowCollectContinuation(SlotFlow slotFlow, Continuation continuation) {
        super(continuation);
        this.flow = slotFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
