// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package i9;

public class o_2 {
    public Object a_2;
}
