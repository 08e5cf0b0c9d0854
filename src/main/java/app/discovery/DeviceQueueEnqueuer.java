/*
 * Adds one device to a ServiceSearcher's pending list, then starts a DeviceQueueDrainer on the
 * searcher's executor to process it. The append happens under the same semaphore the drainer uses.
 * The launch comes after the release, so the drainer can acquire the semaphore and find the device
 * already queued.
 */
package app.discovery;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.discovery2.UuidHolderBase;

public final class DeviceQueueEnqueuer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UuidHolderBase device;
    public final ServiceSearcher queue;

    public DeviceQueueEnqueuer(ServiceSearcher discoveryViewModel, Continuation continuation, UuidHolderBase savedSamsungDevice) {
        super(2, continuation);
        this.queue = discoveryViewModel;
        this.device = savedSamsungDevice;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; the searcher and the device are passed to the new
        // instance.
        return new DeviceQueueEnqueuer(this.queue, continuation, this.device);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeviceQueueEnqueuer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ServiceSearcher discoveryViewModel = this.queue;
            // The acquire blocks the calling thread rather than suspending, so this body holds a
            // thread while a drainer holds the semaphore.
            discoveryViewModel.semaphore.acquire();
            discoveryViewModel.listPendingServiceChanges.add(this.device);
            discoveryViewModel.semaphore.release();
            // One drainer is launched per enqueued device; launch returns without waiting for it.
            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(discoveryViewModel.executor), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceQueueDrainer(discoveryViewModel, null));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
