// Stand-in for a Firebase components handler under a shrunk name (not served): the handler that does nothing.
package callbacks;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

public final class HandlerAdapter implements DeferredHandler {
    private final int kind;

    public HandlerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
    }
}
