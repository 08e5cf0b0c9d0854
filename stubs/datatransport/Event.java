// Stand-in for a data-transport event (Google datatransport internal under this name, not served).
package datatransport;

public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
