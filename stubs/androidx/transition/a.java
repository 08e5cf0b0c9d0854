// Stand-in for an obfuscated merged library lambda the code names inside androidx.transition (not in the served jar).
package androidx.transition;

import persistence.CursorFunction;

public class a implements CursorFunction<Object, Object> {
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

    @Override
    public Object apply(Object cursor) {
        return null;
    }
}
