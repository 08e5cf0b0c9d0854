/*
 * Wraps a ValueFlow so that it can also be fused through B9.n_2. Collection and current-value
 * reads go straight to the delegate.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FlowWrapper implements ValueFlow, FlowCollector, B9.n_2 {
    public final ValueFlow delegate;

    public FlowWrapper(ValueFlow valueFlow) {
        this.delegate = valueFlow;
    }

    @Override
    public final FlowCollector a(CoroutineContext context, int capacity, int overflow) {
        return FlowOps.fuse(this, context, capacity, overflow);
    }

    @Override
    public final Object collect(FlowEmitter emitter, Continuation continuation) {
        return this.delegate.collect(emitter, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
