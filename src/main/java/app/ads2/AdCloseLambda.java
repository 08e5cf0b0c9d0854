/*
 * Coroutine body that hands null to the owning activity's updateAd. invoke builds a fresh instance
 * through create, bound to the same activity, and runs invokeSuspend at once. The body never
 * suspends and always finishes with Unit.
 */
package app.ads2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdCloseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity owner;

    public AdCloseLambda(MainActivity owner, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdCloseLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AdCloseLambda) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in as the resume value is rethrown here, before the activity is
        // touched. invoke always passes Unit, so that path only runs on a failed resume.
        ResultKt.throwOnFailure(args);
        this.owner.updateAd(null);
        return Unit.INSTANCE;
    }
}
