/*
 * Coroutine body that stores in the view model's activeJob the value D_2.t returns. D_2.t is given
 * the view model's viewModelScope and a new ConnectionTimeoutCoroutine carrying timeoutMillis. The
 * body then prints a start message and completes with Unit. invoke builds a fresh instance through
 * create and runs invokeSuspend on it.
 */
package app.connect;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import L3.u_2;

import x9.D_2;

import kotlinx.coroutines.CoroutineScope;

public final class TimerStartContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long timeoutMillis;
    public final ConnectionViewModel viewModel;

    public TimerStartContinuation(long timeoutMillis, ConnectionViewModel connectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = connectionViewModel;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the timeoutMillis and view model captured at construction, so every run
        // uses the same timeout.
        return new TimerStartContinuation(this.timeoutMillis, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimerStartContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u_2.K(obj);

        ConnectionViewModel connectionViewModel = this.viewModel;
        // getViewModelScope returns the scope that is cancelled when the ViewModel is cleared.
        // activeJob is replaced with the new value on each run.
        connectionViewModel.activeJob = D_2.t(ViewModelKt.getViewModelScope(connectionViewModel), null, new ConnectionTimeoutCoroutine(this.timeoutMillis, connectionViewModel, null), 3);
        System.out.println("Connection timer started!");
        return Unit.INSTANCE;
    }
}
