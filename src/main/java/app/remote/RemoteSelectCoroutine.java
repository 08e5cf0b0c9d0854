/*
 * A two-argument suspend lambda that, once started, opens the captured remote for the captured
 * activity through AppInitializer.openRemote. It has no suspension point of its own, so a run
 * completes in a single invokeSuspend step.
 */
package app.remote;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import loader.AppInitializer;

import remotes.RemoteItem;

public final class RemoteSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final RemoteItem remote;

    public RemoteSelectCoroutine(AppCompatActivity appCompatActivity, RemoteItem remoteItem, Continuation continuation) {
        super(2, continuation);
        this.activity = appCompatActivity;
        this.remote = remoteItem;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. Only the activity and remote carry over into the fresh
        // copy bound to the new continuation.
        return new RemoteSelectCoroutine(this.activity, this.remote, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope and the second to Continuation, builds a
        // fresh copy and runs it once with Unit as the resumed value.
        return ((RemoteSelectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failure result, so a failed start stops before
        // openRemote runs.
        ResultKt.throwOnFailure(obj);
        // The result of openRemote becomes this lambda's result as it is.
        return AppInitializer.openRemote(this.activity, this.remote);
    }
}
