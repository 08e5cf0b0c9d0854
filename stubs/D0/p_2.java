// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package D0;

public final class p_2 {
    public static class Components {
        public Object a;
        public Object c;
    }

    public static final Components B = new Components();
}
