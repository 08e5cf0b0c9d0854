// Stand-in for a library stream source under a shrunk name (not in any served jar).
package stream;

public interface Source {
}
