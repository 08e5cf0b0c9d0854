/*
 * Saved frame for ChannelBackedFlow, keeping the source and step label. Note that resuming
 * re-enters collectFromChannel, not collect, passing a null first argument, after setting label's
 * sign bit to mark the resumption.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceCollectContinuation extends ContinuationImpl {
    public final ChannelBackedFlow flow;
    public z9.q_2 source;
    public Object value;
    public int label;

    public SourceCollectContinuation(ChannelBackedFlow channelBackedFlow, Continuation continuation) {
        super(continuation);
        this.flow = channelBackedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collectFromChannel(null, this);
    }
}
