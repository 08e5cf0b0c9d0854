/*
 * Declares two checks: whether a failed operation should be retried given its exception, and
 * whether a stored TokenRecord can still be used.
 */
package app.token;

import app.store.TokenRecord;

public interface TokenErrorHandler {

  boolean shouldRetry(final Exception ouch);

  boolean isUsable(final TokenRecord token);
}
