// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package j9;

public final class b0_2 {
    private b0_2() {}

    public static S_2 l(Object typeParameter, Object attr) {
        return null;
    }
}
