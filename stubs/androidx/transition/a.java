// Stand-in for a shrunk data-transport cursor reader the code names inside androidx.transition (not in the served jar).
package androidx.transition;

import java.util.Map;

import persistence.CursorFunction;

public final class a implements CursorFunction<Object, Object> {
    public a(Object store, Map<?, ?> map, Object builder, int kind) {}

    @Override
    public Object apply(Object cursor) {
        return null;
    }
}
