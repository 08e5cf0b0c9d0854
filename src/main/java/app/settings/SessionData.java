/*
 * Declares an enabled flag, an update value, a delay and a suspending fetch.
 */
package app.settings;

import config.ConfigValue;

import coroutines.Continuation;

public interface SessionData {
    Boolean isEnabled();

    ConfigValue getUpdates();

    Object fetch(Continuation continuation);

    Double getDelay();
}
