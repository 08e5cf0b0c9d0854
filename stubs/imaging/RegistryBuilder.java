// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package imaging;

import java.util.List;

public final class RegistryBuilder {
    private RegistryBuilder() {}

    public static Object build(Object glide, List<?> modules) {
        return null;
    }
}
