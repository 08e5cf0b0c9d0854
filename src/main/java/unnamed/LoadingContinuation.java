/*
 * Resumes TalvoLinController.load after a suspension. It saves the resumed value in result, marks
 * flags, and calls load again with itself as the last argument and null for the other arguments.
 * If load suspends again, the suspension marker is passed back; otherwise the value is wrapped in
 * a SuccessResult.
 */
package unnamed;

import continuations.ContinuationBase;

import core.SuccessResult;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

public final class LoadingContinuation extends ContinuationBase {
    public int flags;
    public final TalvoLinController owner;
    public Object result;

    public LoadingContinuation(TalvoLinController talvoLinController, Continuation2 continuation) {
        super(continuation);
        this.owner = talvoLinController;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sets the sign bit to mark a resumed call
        this.flags |= 0x80000000;
        Object loaded = this.owner.load(null, null, null, null, null, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new SuccessResult(loaded);
    }
}
