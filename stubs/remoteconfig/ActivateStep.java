// Stand-in for Firebase Remote Config (not served on Maven Central): activates the fetched config.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fetch.ConfigContainer;

public final class ActivateStep implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfig remoteConfig;

    public ActivateStep(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** Makes the fetched config the active one; true when it differs from the active config. */
    @Override
    public Task<Boolean> then(Object ignored) {
        ConfigContainer fetched = remoteConfig.getFetchHandler().getFetchedStore().peek();
        ConfigContainer active = remoteConfig.getActivatedStore().peek();
        // Compares by identity only; Firebase activates only a newer fetch.
        if (fetched == null || fetched == active) return Tasks.forResult(false);
        remoteConfig.getActivatedStore().put(fetched);
        return Tasks.forResult(true);
    }
}
