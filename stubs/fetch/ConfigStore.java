// Stand-in for Firebase Remote Config (not served on Maven Central): keeps one config set in memory.
package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigStore {
    private volatile ConfigContainer container;

    public Task<Object> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task<Object> get() {
        return Tasks.forResult(container);
    }

    public ConfigContainer peek() {
        return container;
    }
}
