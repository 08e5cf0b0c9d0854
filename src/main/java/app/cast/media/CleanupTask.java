/*
 * Wraps a single call to TaskRunner.cleanup in a coroutine body so it can be launched on a scope;
 * create builds a fresh task around the same runner, and invoke runs it with Unit as the starting
 * result.
 */
package app.cast.media;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskRunner taskRunner;

    public CleanupTask(TaskRunner taskRunner, Continuation continuation) {
        super(2, continuation);
        this.taskRunner = taskRunner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CleanupTask(taskRunner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CleanupTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs synchronously once, after any failure in the resumed result has been rethrown; an
        // exception from cleanup propagates out of the coroutine.
        taskRunner.cleanup();
        return Unit.INSTANCE;
    }
}
