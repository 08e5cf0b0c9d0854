// Stand-in for a Firebase components handler under a shrunk name (not served): kind 1 hands the provider to the earlier handler, then to the new one.
package consent;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

public final class ConsentInfoListener implements DeferredHandler {
    private final int kind;
    private final DeferredHandler previous;
    private final DeferredHandler next;

    public ConsentInfoListener(int kind, DeferredHandler previous, DeferredHandler next) {
        this.kind = kind;
        this.previous = previous;
        this.next = next;
    }

    @Override
    public void handle(Provider provider) {
        previous.handle(provider);
        next.handle(provider);
    }
}
