// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package holders;

import java.util.ArrayDeque;

public class Holder {
    public final ArrayDeque<Object> buffer = new ArrayDeque<>();

    public static results.ScanResult resolve(Holder holder, sections.Section section) {
        return new results.ScanResult();
    }
}
