// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package m3;

import java.util.concurrent.atomic.AtomicReference;

public class g_2 {
    public static class UserAgent {
        public String b = "";
    }

    public static final Object d = new Object();
    public static final Object e = new Object();
    public static final Object f = new Object();

    public final AtomicReference<Object> a = new AtomicReference<>();
    public final AtomicReference<Object> b = new AtomicReference<>();
    public UserAgent c;
}
