// Stand-in for kotlin-reflect's protobuf extension registry under its shrunk name (the real one has no public constructor).
package T8;

public class h {
    public h() {}
}
