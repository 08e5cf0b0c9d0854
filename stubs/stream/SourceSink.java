// Stand-in for a library sink over a source under a shrunk name (not in any served jar).
package stream;

public final class SourceSink implements Sink {
    private final Source source;
    private final int kind;

    public SourceSink(Source source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
