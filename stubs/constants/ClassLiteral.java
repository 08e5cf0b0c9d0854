// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package constants;

public final class ClassLiteral {
    public final LiteralClass literalClass;

    public ClassLiteral(LiteralClass literalClass) {
        this.literalClass = literalClass;
    }
}
