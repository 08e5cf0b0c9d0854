// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package callables;

import java.util.Collections;
import java.util.List;

public class CallableRef {
    public List<Object> parameterTypes = Collections.emptyList();
}
