/*
 * Event that carries a ConnectionStopReason and defines equality, hashing and text in terms of
 * that reason alone.
 */
package app.connect;

import app.connection2.ConnectionStopReason;

import app.events.EventBase;

public final class StopConnection extends EventBase {
    public final ConnectionStopReason reason;

    public StopConnection(ConnectionStopReason reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StopConnection)) return false;
        StopConnection other = (StopConnection) obj;
        // Reasons are compared with ==, so two events are equal only when they hold the same
        // reason object.
        return this.reason == other.reason;
    }

    @Override
    public int hashCode() {
        // A null reason makes hashCode throw NullPointerException, while equals and toString
        // accept it.
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "StopConnection(reason=" + reason + ")";
    }
}
