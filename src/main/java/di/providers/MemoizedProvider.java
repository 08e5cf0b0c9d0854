package di.providers;

import com.google.firebase.inject.Provider;

/**
 * A thread-safe {@link Provider} which decorates a {@link Provider}. The delegate {@code Provider}
 * is called at most once. {@code MemoizedProvider} caches the return value after the first call to
 * {@link #get}, and returns that value on subsequent calls to {@link #get}.
 */
public final class MemoizedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  /** Delegate provider, null after initialization is complete. */
  public volatile Provider delegate;

  /** sentinel, or the cached instance. */
  public volatile Object value = UNINITIALIZED;

  public MemoizedProvider(Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Object localValue = value;
    // Double-checked locking. The volatile read skips the lock once a value is cached, and the
    // second read under the lock stops two threads both calling the delegate.
    if (localValue == UNINITIALIZED) {
        synchronized(this) {
          localValue = value;
          if (localValue == UNINITIALIZED) {
            localValue = delegate.get();
            value = localValue;
            // Only read while value is still the sentinel, so it can be released.
            delegate = null;
          }
        }
      }
      return localValue;
  }
}
