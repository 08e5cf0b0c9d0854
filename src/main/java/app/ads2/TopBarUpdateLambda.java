/*
 * Coroutine body that rebuilds the owning activity's top bar transition and then settles a pending
 * ad reload. invoke makes a fresh instance through create and runs invokeSuspend at once. The body
 * never suspends and returns Unit.
 */
package app.ads2;

import app.interstitial.InterstitialAdManager;

import com.bravovik.remoteforsamsung.topbar.TopBarView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TopBarUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity owner;

    public TopBarUpdateLambda(MainActivity owner, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TopBarUpdateLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((TopBarUpdateLambda) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(args);
        MainActivity activity = this.owner;
        ((TopBarView) activity.getBinding().topBar).buildTransition();
        // reloadAdPending acts as a one-shot flag. When it is set, a load is started only if the
        // interstitial manager exists and reports isAvailable, and loadAd then receives true.
        if (activity.reloadAdPending) {
            InterstitialAdManager interstitial = activity.interstitialManager;
            if (interstitial != null) {
                boolean isAvailable = interstitial.isAvailable();
                if (isAvailable) {
                    interstitial.loadAd(true);
                }
            }
            // The flag is cleared even when no load was started. A missing or unavailable manager
            // therefore drops the pending reload rather than keeping it for the next run.
            activity.reloadAdPending = false;
        }
        return Unit.INSTANCE;
    }
}
