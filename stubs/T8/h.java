// Stand-in for kotlin-reflect's protobuf extension registry under its shrunk name (the real one has no public constructor).
package T8;

import java.util.ArrayList;
import java.util.List;

public class h {
    public final List<n_2> extensions = new ArrayList<>();

    public h() {}

    public void a(n_2 extension) {
        extensions.add(extension);
    }
}
