/*
 * Defines six shared ConnectionEvent constants for connection phases, from connecting through
 * failed. Each is a separate instance, and the class adds no fields of its own.
 */
package app.connect;

import app.events.EventBase;

public final class ConnectionEvent extends EventBase {
    public static final ConnectionEvent CONNECTING = new ConnectionEvent();
    public static final ConnectionEvent CONNECTED = new ConnectionEvent();
    public static final ConnectionEvent DISCONNECTING = new ConnectionEvent();
    public static final ConnectionEvent DISCONNECTED = new ConnectionEvent();
    public static final ConnectionEvent RECONNECTING = new ConnectionEvent();
    public static final ConnectionEvent FAILED = new ConnectionEvent();
}
