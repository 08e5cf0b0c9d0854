// Stand-in for kotlin-reflect's ProtoBuf.TypeParameter under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class W_2 {
    public static final W_2 t = new W_2();

    private W_2() {
    }
}
