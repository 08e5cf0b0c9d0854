// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (on ContinuationImpl: callers implement raw function types) under a shrunk name Java callers use.
package continuations;

import coroutines.Continuation2;

/**
 * Unlike kotlin's SuspendLambda, it implements no FunctionBase; arity is only a public field.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation2 {
    public final int arity;

    public SuspendLambda(int arity, Continuation2 continuation) {
        super(continuation);
        this.arity = arity;
    }

    public abstract Continuation2 create(Object value, Continuation2 continuation);

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, (Continuation2) completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
