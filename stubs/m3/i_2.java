// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package m3;

public final class i_2 {
    public i_2(l_2 call, Object result, Object[] interceptorCall) {}
}
