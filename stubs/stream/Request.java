// Stand-in for a library stream request under a shrunk name (not in any served jar).
package stream;

public class Request {
}
