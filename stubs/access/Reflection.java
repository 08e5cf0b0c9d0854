// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package access;

import java.lang.reflect.Constructor;

public final class Reflection {
    public static final Reflection shared = new Reflection();

    private Reflection() {}

    public static String describe(Constructor<?> constructor) {
        return constructor.toString();
    }
}
