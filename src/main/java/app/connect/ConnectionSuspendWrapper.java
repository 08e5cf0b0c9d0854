/*
 * Continuation that, when resumed, stores the resumed value in result, sets the sign bit of label
 * and calls owner.wakeUp again with itself. It returns whatever wakeUp returns.
 */
package app.connect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ConnectionSuspendWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConnectionViewModel owner;

    public ConnectionSuspendWrapper(ConnectionViewModel connectionViewModel, Continuation continuation) {
        super(continuation);
        this.owner = connectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.wakeUp(this);
    }
}
