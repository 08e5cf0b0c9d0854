/*
 * Saved frame for a suspended MergedFlow.collect call, keeping the collector, the source flow and
 * the step label between resumptions. Resuming re-enters collect with a null emitter and this
 * frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public final MergedFlow flow;
    public FlowEmitter collector;
    public MergedFlow source;
    public Object value;
    public int label;

    public MergeContinuation(MergedFlow mergedFlow, Continuation continuation) {
        super(continuation);
        this.flow = mergedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
