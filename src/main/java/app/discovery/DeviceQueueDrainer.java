/*
 * Takes at most one device from a ServiceSearcher's pending list per run. If no device with the
 * same model is recorded yet, it records this one and launches matchDeviceTask for it on the
 * default dispatcher. The semaphore shared with DeviceQueueEnqueuer guards the list and the model
 * map. Each enqueue launches one drainer, so queued devices are taken one per run.
 */
package app.discovery;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.Semaphore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.discovery2.UuidHolderBase;

public final class DeviceQueueDrainer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServiceSearcher queue;

    public DeviceQueueDrainer(ServiceSearcher discoveryViewModel, Continuation continuation) {
        super(2, continuation);
        this.queue = discoveryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeviceQueueDrainer(this.queue, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeviceQueueDrainer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ServiceSearcher discoveryViewModel = this.queue;
            // While the searcher is not searching, the run returns at once and any queued device
            // stays in the list.
            if (!discoveryViewModel.isSearching) {
                return Unit.INSTANCE;
            }
            Semaphore semaphore = discoveryViewModel.semaphore;
            semaphore.acquire();
            if (!discoveryViewModel.listPendingServiceChanges.isEmpty()) {
                UuidHolderBase have = (UuidHolderBase) discoveryViewModel.listPendingServiceChanges.remove(0);
                // A device whose model is already in serviceIdentifiers is dropped: it leaves the
                // queue but is neither stored nor matched. Example: two queued devices reporting
                // the same model yield only one match task.
                if (!discoveryViewModel.serviceIdentifiers.containsKey(have.getModel())) {
                    discoveryViewModel.serviceIdentifiers.put(have.getModel(), have);
                    // The match runs on its own scope, so this drainer releases the semaphore
                    // without waiting for the match to finish.
                    BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, DeviceMatchCoroutineKt.matchDeviceTask(discoveryViewModel, have));
                }
            }
            semaphore.release();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // acquire can throw InterruptedException; it is passed on unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
