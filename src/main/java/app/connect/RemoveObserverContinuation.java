/*
 * Coroutine body that detaches the view model's deviceListener from the stateLiveData of its
 * connectTarget, then completes with Unit. invoke casts its arguments to a CoroutineScope and a
 * Continuation, builds a fresh instance for the same view model through create, and runs
 * invokeSuspend on it.
 */
package app.connect;

import androidx.lifecycle.LiveData;

import app.connection3.RemoteViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import L3.u_2;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveObserverContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectionViewModel viewModel;

    public RemoveObserverContinuation(ConnectionViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveObserverContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveObserverContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u_2.K(obj);
        ConnectionViewModel connectionViewModel = this.viewModel;
        RemoteViewModel remoteViewModel = connectionViewModel.connectTarget;
        // Either connectTarget or its stateLiveData may be null. In both cases removal is skipped
        // and Unit is still returned.
        if (remoteViewModel != null) {
            LiveData liveData = remoteViewModel.stateLiveData;
            if (liveData != null) {
                // LiveData.removeObserver throws if it is not called on the main thread, so this
                // body must run there. Removing an observer that is not registered does nothing.
                liveData.removeObserver(connectionViewModel.deviceListener);
            }
        }
        return Unit.INSTANCE;
    }
}
