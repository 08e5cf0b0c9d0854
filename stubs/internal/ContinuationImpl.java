// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the shrunk name Java callers use.
package internal;

import coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    public ContinuationImpl(Continuation continuation) {
        super(continuation);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
