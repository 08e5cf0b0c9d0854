// Stand-in for kotlin-reflect's ProtoBuf.Property under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class G_2 {
    public static final G_2 B = new G_2();

    private G_2() {
    }
}
