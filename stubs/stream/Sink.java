// Stand-in for a library stream sink under a shrunk name (not in any served jar).
package stream;

public interface Sink {
}
