/*
 * Holds the state of a suspended prepare call on ConnectivityMonitor. result keeps the resumed
 * value, label the resume point, and L$0 a saved callback.
 */
package app.cast.discovery;

import app.connectivity.ConnectivityMonitor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for the connectivity monitor's suspending function.
 */
public final class PresenterContinuation extends ContinuationImpl {
    public Function1 L$0;
    public Object result;
    public int label;
    public final ConnectivityMonitor owner;

    public PresenterContinuation(ConnectivityMonitor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resumption. prepare, re-entered with null arguments, can
        // then take its state from this object's fields instead of its parameters.
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepare(null, null, null, this);
    }
}
