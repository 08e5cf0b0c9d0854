// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package E0;

public final class s_2 {
    public static class Flags {
        public Object zza(Object flag) {
            return Boolean.FALSE;
        }
    }

    public static class Holder {
        public final Flags c = new Flags();
    }

    public static final Holder d = new Holder();
}
