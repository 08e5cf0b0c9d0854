// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package utilities;

import java.util.ArrayList;
import java.util.Collection;

public final class Snapshots {
    private Snapshots() {}

    public static ArrayList<Object> copyOf(Collection<?> items) {
        return new ArrayList<>(items);
    }
}
