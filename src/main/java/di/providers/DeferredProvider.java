/*
 * Wraps a Provider whose delegate may start as the UNINITIALIZED sentinel. get forwards to the
 * delegate. addCallback runs a handler at once when a real delegate is present; otherwise it
 * chains the handler onto pendingCallbacks under the object's lock.
 */
package di.providers;

import callbacks.HandlerAdapter;

import consent.ConsentInfoListener;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

public final class DeferredProvider implements Provider {
  public static final HandlerAdapter ABSENT_FACTORY = new HandlerAdapter(6);

  public static final ProviderStub UNINITIALIZED = new ProviderStub(1);

  public volatile Provider delegate;

  /** Pending handlers, chained together while the delegate is still unset. */
  public DeferredHandler pendingCallbacks;

  public DeferredProvider(HandlerAdapter factoryCallback, Provider delegate) {
    this.pendingCallbacks = factoryCallback;
    this.delegate = delegate;
  }


  /** Adds a {@link DeferredHandler} to the deferred provider. */
  public final void addCallback(DeferredHandler deferredHandler) {
    Provider delegate = this.delegate;
    ProviderStub uninitialized = UNINITIALIZED;
    if (delegate != uninitialized) {
      deferredHandler.handle(delegate);
      return;
    }

    Provider previous = null;

    synchronized (this) {
      delegate = this.delegate;
      // Rechecks under the lock so that a delegate set between the first read and the lock is not
      // missed. The new ConsentInfoListener links the previous chain with this handler.
      if (delegate == uninitialized) {
        this.pendingCallbacks = new ConsentInfoListener(
                1, this.pendingCallbacks,
                deferredHandler);
      } else {
        previous = delegate;
      }
    }

    if (previous != null) {
      // Runs after the monitor is released, so the handler executes without holding this object's
      // lock.
      deferredHandler.handle(delegate);
    }

  }

  @Override
  public final Object get() {
    return delegate.get();
  }
}
