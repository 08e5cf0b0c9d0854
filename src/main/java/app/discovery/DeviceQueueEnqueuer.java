package app.discovery;

import results.ResultUtils;

import base.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import async.CoroutineLauncher;
import async.CoroutineScope;

import app.discovery2.UuidHolderBase;

/**
 * Adds one device to the search queue and starts a drain pass for it.
 */
public final class DeviceQueueEnqueuer extends SuspendLambda implements Function2 {
    public final UuidHolderBase device;
    public final ServiceSearcher queue;

    public DeviceQueueEnqueuer(ServiceSearcher discoveryViewModel, Continuation continuation, UuidHolderBase savedSamsungDevice) {
        super(2, continuation);
        this.queue = discoveryViewModel;
        this.device = savedSamsungDevice;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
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
            ResultUtils.throwOnFailure(result);
            ServiceSearcher discoveryViewModel = this.queue;
            // The semaphore guards pendingList; DeviceQueueDrainer takes the same one before
            // removing entries.
            discoveryViewModel.searchSemaphore.acquire();
            discoveryViewModel.pendingList.add(this.device);
            discoveryViewModel.searchSemaphore.release();
            // One drain pass is launched per added device, and each pass takes at most one entry.
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(discoveryViewModel.primaryDispatcher), null, new DeviceQueueDrainer(discoveryViewModel, null), 3);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Semaphore.acquire throws the checked InterruptedException; rethrow passes it on as
            // is.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
