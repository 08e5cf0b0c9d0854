// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package m3;

public class l_2 {
    public static final Object g = new Object();
    public static final Object h = new Object();
    public static final Object i = new Object();
    public static final String j = "gl-java/";

    public String e;
    public Object f;
}
