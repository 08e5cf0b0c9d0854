// Stand-in for a map builder of a library (internal under this name, not in any served jar).
package builders;

import java.util.HashMap;

public class MapBuilder {
    public HashMap<Object, Object> entries = new HashMap<>();
}
