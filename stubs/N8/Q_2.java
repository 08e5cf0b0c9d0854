// Stand-in for kotlin-reflect's ProtoBuf.Type under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class Q_2 {
    public static final Q_2 A = new Q_2();

    private Q_2() {
    }
}
