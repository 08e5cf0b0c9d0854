// Stand-in for a Firebase components provider under a shrunk name (not served): the provider of nothing.
package di.providers;

import com.google.firebase.inject.Provider;

public final class ProviderStub implements Provider {
    private final int kind;

    public ProviderStub(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
