// Stand-in for kotlin-reflect's ProtoBuf.EnumEntry under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class t_2 {
    public static final t_2 n = new t_2();

    private t_2() {
    }
}
