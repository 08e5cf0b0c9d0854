package app.remote;

import L3.u_2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function2;

import x9.C_2;

import app.util.AppInitializer;

import app.data.RemoteItem;

/**
 * Coroutine body that opens the chosen remote for the activity in a single step, never suspending.
 */
public final class RemoteSelectCoroutine extends SuspendLambda implements Function2 {
    public final AppCompatActivity activity;
    public final RemoteItem remote;

    public RemoteSelectCoroutine(AppCompatActivity appCompatActivity, RemoteItem remoteItem, Continuation continuation) {
        super(2, continuation);
        this.activity = appCompatActivity;
        this.remote = remoteItem;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new RemoteSelectCoroutine(this.activity, this.remote, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a C_2, or the cast throws ClassCastException.
        return ((RemoteSelectCoroutine) create((C_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Called on the incoming result before any work, so a failed resumption surfaces here.
        u_2.K(obj);
        // Result of openRemote becomes the coroutine's result directly.
        return AppInitializer.openRemote(this.activity, this.remote);
    }
}
