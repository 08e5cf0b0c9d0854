// Stand-in for kotlin-reflect's ProtoBuf.Constructor under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class l_2 {
    public static final l_2 p = new l_2();

    private l_2() {
    }
}
