/*
 * Saved frame for the static FlowOps.emitAll, holding the done flag, collector, slot holder, state
 * and step label. Resuming flags label's sign bit and re-enters emitAll with null, null and false.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public boolean done;
    public FlowEmitter collector;
    public z9.a slotHolder;
    public z9.s_2 state;
    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowOps.emitAll(null, null, false, this);
    }

    public StateFlowContinuation(Continuation continuation) {
        super(continuation);
    }
}
