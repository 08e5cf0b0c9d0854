/*
 * Coroutine body that, for one remote key, sends that key's code as a single action to the
 * RemoteControlFragment's current cast session. If no session exists, it does nothing. create
 * makes a fresh copy bound to a new continuation, and invoke runs create and then invokeSuspend
 * with Unit. invokeSuspend returns Unit on both of its paths and never returns the suspend marker.
 */
package app.remote4;

import app.action.GenericKeyAction;

import command.CommandType;

import kotlin.ResultKt;

import remote.RemoteKey;

import cast.CastSession;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class ShowMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteControlFragment host;
    public final RemoteKey scope;

    public ShowMessageJob(RemoteControlFragment remoteControlFragment, RemoteKey remoteKey, Continuation continuation2) {
        super(2, continuation2);
        this.host = remoteControlFragment;
        this.scope = remoteKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowMessageJob(this.host, this.scope, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows here if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        RemoteControlFragment remoteControlFragment = this.host;
        // Throws NullPointerException at this point if host is null.
        remoteControlFragment.getClass();
        CastSession session = androidx.recyclerview.widget.a.a(remoteControlFragment);
        // Without a session the key press is dropped, and the job still completes normally with
        // Unit.
        if (session == null) {
            return Unit.INSTANCE;
        }
        // The action is sent once per run, and no result is checked afterwards.
        session.sendAction(new GenericKeyAction(this.scope.getCode(), 0), CommandType.NORMAL_BUTTON, null);
        return Unit.INSTANCE;
    }
}
