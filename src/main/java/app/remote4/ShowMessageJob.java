package app.remote4;

import app.action.GenericKeyAction;

import app.purchase.ButtonStyle;

import app.util2.CoroutineUtilsKt;

import input.RemoteKey;

import casting.CastSession;

import core.VoidResult;

import coroutines.Continuation2;

import continuations.SuspendBlock;

import intrinsics.SuspendSignal;

import app.coroutine2.CoroutineScopeLike;

import functions.BinaryFunction;

public final class ShowMessageJob extends SuspendBlock implements BinaryFunction {
    public final RemoteControlFragment host;
    public final RemoteKey scope;

    public ShowMessageJob(RemoteControlFragment remoteControlFragment, RemoteKey remoteKey, Continuation2 continuation2) {
        super(2, continuation2);
        this.host = remoteControlFragment;
        this.scope = remoteKey;
    }

    @Override // continuations.SuspendBlock
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ShowMessageJob(this.host, this.scope, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageJob) create((CoroutineScopeLike) obj, (Continuation2) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override // continuations.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        SuspendSignal suspendSignal = SuspendSignal.COROUTINE_SUSPENDED;
        CoroutineUtilsKt.throwOnFailure(obj);
        RemoteControlFragment remoteControlFragment = this.host;
        remoteControlFragment.getClass();
        CastSession session = androidx.recyclerview.widget.a.a(remoteControlFragment);
        if (session == null) {
            return VoidResult.INSTANCE;
        }
        session.sendAction(new GenericKeyAction(this.scope.getCode(), 0), ButtonStyle.NORMAL_BUTTON, null);
        return VoidResult.INSTANCE;
    }
}
