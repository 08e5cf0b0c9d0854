// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package reflection;

import java.lang.reflect.Type;

public class TypeKey {
    public Type type;
    public Class<?> rawType;
}
