// Stand-in for a shrunk click-listener holder of a text library (not in any served jar).
package R7;

public class g_2<A, B> {
    public Object b;
}
