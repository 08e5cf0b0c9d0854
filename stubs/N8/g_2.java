// Stand-in for kotlin-reflect's ProtoBuf.Annotation under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class g_2 {
    public static final g_2 n = new g_2();

    private g_2() {
    }
}
