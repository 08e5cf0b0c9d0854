// Stand-in for firebase-sessions' remote settings fetcher (its Firebase endpoint is not served): nothing to fetch.
package app.settings;

import kotlin.coroutines.Continuation;

public class RemoteConfigFetcher {
    public Object fetchConfig(Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
