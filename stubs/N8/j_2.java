// Stand-in for kotlin-reflect's ProtoBuf.Class under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class j_2 {
    public static final j_2 Q = new j_2();

    private j_2() {
    }
}
