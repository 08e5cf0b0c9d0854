// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package o3;

import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
    public final AtomicReference<Object> a = new AtomicReference<>();
}
