/*
 * Continuation that, when resumed, stores the resumed value in result, sets the sign bit of label
 * and calls host.tryAutoConnect with two nulls and itself. It returns whatever that call returns.
 */
package app.remote.autoconnect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RouteSuspendContinuation extends ContinuationImpl {
    public final AutoConnector host;
    public int label;
    public Object result;

    public RouteSuspendContinuation(AutoConnector autoConnector, Continuation continuation) {
        super(continuation);
        this.host = autoConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.tryAutoConnect(null, null, this);
    }
}
