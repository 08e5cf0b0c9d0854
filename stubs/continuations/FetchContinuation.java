// Stand-in for Firebase Remote Config (not served on Maven Central): runs a fetch once the cached config is loaded.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import fetch.FetchHandler;

public final class FetchContinuation implements Continuation<Object, Task<Object>> {
    private final FetchHandler handler;
    private final long minimumFetchInterval;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return handler.fetch(cached.getResult(), minimumFetchInterval, headers);
    }
}
