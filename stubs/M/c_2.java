// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package M;

import java.nio.ByteBuffer;

public class c_2 {
    public static class Frame {
        public ByteBuffer d;
    }

    public static class State {
        public Frame a;
    }

    public static class Holder {
        public State a;
    }

    public Holder a;
}
