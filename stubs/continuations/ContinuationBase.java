// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under a shrunk name Java callers use.
package continuations;

import coroutines.Continuation2;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation2 {
    public ContinuationBase(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
