/*
 * Coroutine body that hands an activity and a RemoteItem to AppInitializer.launch and completes
 * with that call's result. invoke casts its arguments to a CoroutineScope and a Continuation,
 * builds a fresh instance for the same activity and item through create, and runs invokeSuspend on
 * it with Unit.
 */
package app.remote.autoconnect;

import remotes.RemoteItem;

import L3.u_2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import loader.AppInitializer;

public final class ActivityLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final RemoteItem launcher;

    public ActivityLaunchCoroutine(AppCompatActivity appCompatActivity, RemoteItem remoteItem, Continuation continuation) {
        super(2, continuation);
        this.activity = appCompatActivity;
        this.launcher = remoteItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityLaunchCoroutine(this.activity, this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u_2.K(obj);
        // The value from AppInitializer.launch becomes the coroutine's result as it is, not Unit.
        // If launch throws, the exception leaves invokeSuspend and fails the coroutine.
        return AppInitializer.launch(this.activity, this.launcher);
    }
}
