// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (on ContinuationImpl: callers implement raw function types) under the shrunk name Java callers use.
package internal;

import coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    /**
     * Unlike Kotlin's SuspendLambda, this extends ContinuationImpl and keeps arity as a plain
     * field.
     */
    public final int arity;

    public SuspendLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    public abstract Continuation create(Object value, Continuation continuation);

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, (Continuation) completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
