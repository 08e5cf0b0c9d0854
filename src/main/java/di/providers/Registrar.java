/*
 * Declares a final class that implements Subscriber and has no members of its own.
 */
package di.providers;

import events.Subscriber;

public final class Registrar implements Subscriber {
}
