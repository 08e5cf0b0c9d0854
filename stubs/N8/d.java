// Stand-in for kotlin-reflect's ProtoBuf.Annotation.Argument.Value under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class d {
    public static final d w = new d();

    private d() {
    }
}
