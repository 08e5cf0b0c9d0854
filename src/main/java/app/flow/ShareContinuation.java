/*
 * Saved frame for SharingFlow.collect, which keeps its collector, StateSlot, channel, owner and
 * step label here between suspensions.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import x9.f0_2;

public final class ShareContinuation extends ContinuationImpl {
    public final SharingFlow sourceFlow;
    public SharingFlow source;
    public FlowEmitter collector;
    public StateSlot mutex;
    public f0_2 channel;
    public Object owner;
    public Object value;
    public int label;

    public ShareContinuation(SharingFlow sharingFlow, Continuation continuation) {
        super(continuation);
        this.sourceFlow = sharingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever collect returns is discarded. This resumption always reports the suspended
        // marker, so the caller is never completed directly from here, only through later
        // resumption of this frame.
        this.sourceFlow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
