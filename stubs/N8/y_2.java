// Stand-in for kotlin-reflect's ProtoBuf.Function under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class y_2 {
    public static final y_2 B = new y_2();

    private y_2() {
    }
}
