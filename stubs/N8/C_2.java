// Stand-in for kotlin-reflect's ProtoBuf.Package under its shrunk name (the real one has no such field): its default instance.
package N8;

public final class C_2 {
    public static final C_2 r = new C_2();

    private C_2() {
    }
}
