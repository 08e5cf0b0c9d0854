// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package G7;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c0_2 {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public void f(Object key, Object value) {
        values.put(key, value);
    }
}
