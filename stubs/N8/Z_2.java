// Stand-in for kotlin-reflect's ProtoBuf.ValueParameter under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class Z_2 {
    public static final Z_2 s = new Z_2();

    private Z_2() {
    }
}
