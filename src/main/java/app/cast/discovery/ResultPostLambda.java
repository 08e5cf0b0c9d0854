/*
 * Coroutine body that posts ConnectionStatus.IDLE to the connectivity monitor's source LiveData.
 * invoke builds a fresh instance through create, bound to the same monitor, and runs invokeSuspend
 * at once. That method rethrows a failed resume value first, then posts, and returns Unit without
 * suspending.
 */
package app.cast.discovery;

import androidx.lifecycle.MutableLiveData;

import app.connectivity.ConnectivityMonitor;
import app.connectivity.ConnectionStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultPostLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectivityMonitor viewModel;

    public ResultPostLambda(ConnectivityMonitor viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultPostLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ResultPostLambda) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(args);
        ((MutableLiveData) this.viewModel.source).postValue(ConnectionStatus.IDLE);
        return Unit.INSTANCE;
    }
}
