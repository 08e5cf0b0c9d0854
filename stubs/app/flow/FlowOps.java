// Stand-in for kotlinx-coroutines flow internals under shrunk names (internal in the library): flow operator entry points (fusing and emitAll).
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FlowOps {
    private FlowOps() {
    }

    /** Fusing changes no context or buffer here, so the flow is returned as it is. */
    public static FlowCollector fuse(FlowCollector flow, CoroutineContext context, int capacity, int onBufferOverflow) {
        return flow;
    }

    /** Collecting a channel into a collector needs the coroutine machinery, which is not available here. */
    public static Object emitAll(FlowEmitter collector, Object channel, boolean consume, Continuation continuation) {
        throw new UnsupportedOperationException("emitAll");
    }
}
