/*
 * Coroutine body that dismisses the activity's dialog layout, if one is found, and then completes
 * with Unit. invoke casts its arguments to a CoroutineScope and a Continuation, makes a fresh copy
 * through create that is bound to the same activity, and runs invokeSuspend on that copy with
 * Unit.
 */
package app.connect;

import com.bravovik.remoteforsamsung.connect.ConnectionActivity;

import app.dialog.BaseDialogLayout;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import L3.u_2;

import kotlinx.coroutines.CoroutineScope;

public final class DisconnectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectionActivity activity;

    public DisconnectContinuation(ConnectionActivity connectionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = connectionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisconnectContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisconnectContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u_2.K(obj);
        int defaultIndex = ConnectionActivity.DEFAULT_INDEX;
        BaseDialogLayout findTaggedView = this.activity.findDialogLayout();
        // A null result from findDialogLayout is skipped, so the coroutine completes with Unit
        // either way.
        if (findTaggedView != null) {
            findTaggedView.dismiss(true, null);
        }
        return Unit.INSTANCE;
    }
}
