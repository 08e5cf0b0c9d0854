// Stand-in for a library stream factory interface under a shrunk name (not in any served jar).
package stream;

public interface Stream {
    Sink create(Request request);
}
