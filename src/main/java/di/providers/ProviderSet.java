/*
 * Turns a set of Providers into a set of their values once, on the first get, and then serves an
 * unmodifiable view of that result on every call.
 */
package di.providers;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

public final class ProviderSet implements Provider {
    public volatile Set<Provider> pendingProviders;
    public volatile Set instances;

    public final synchronized void resolveAll() {
        // Duplicate values collapse to one entry, and ConcurrentHashMap rejects nulls, so a
        // provider that returns null makes resolution throw.
        Set resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
        for (Provider provider : pendingProviders) {
            resolved.add(provider.get());
        }
        instances = resolved;
        pendingProviders = null;
    }

    /**
     * Returns an unmodifiable view of the resolved instances, resolving the pending providers on
     * the first call.
     */
    @Override
    public final Object get() {
      if(instances == null) {
        synchronized(this) {
          if(instances == null) {
            resolveAll();
          }
        }
      }
      return Collections.unmodifiableSet(instances);
    }
}
