// Stand-in for a Firebase events interface under a shrunk name (not served); its implementers declare no member of it.
package events;

public interface Subscriber {
}
