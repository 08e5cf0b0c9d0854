// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package j9;

import java.util.Collections;
import java.util.List;

public interface x_2 {
    interface Constructor {
        default List<Object> getParameters() {
            return Collections.emptyList();
        }
    }

    Constructor W();
}
