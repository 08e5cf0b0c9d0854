// Stand-in for a shrunk callback class the code names inside media3's package (not in the served jar).
package androidx.media3.extractor.flv;

public final class a {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }
}
