// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package creation;

import java.lang.reflect.Type;
import java.util.List;

public final class Types {
    private Types() {}

    public static void checkFilters(List<?> filters) {}

    public static Type canonical(Type type) {
        return type;
    }

    public static Class<?> rawClass(Type type) {
        return type instanceof Class ? (Class<?>) type : Object.class;
    }
}
