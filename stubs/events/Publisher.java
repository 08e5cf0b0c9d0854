// Stand-in for a Firebase events interface under a shrunk name (not served); EventRegistry implements no member of it.
package events;

public interface Publisher {
}
