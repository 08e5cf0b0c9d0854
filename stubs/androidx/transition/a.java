// Stand-in for an obfuscated merged library lambda (library internals; declared only so the merged classes compile).
package androidx.transition;

public class a {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public a(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
