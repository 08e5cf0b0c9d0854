// Stand-in for a pooled item of a library (internal under this name, not in any served jar).
package recycling;

public class PooledItem {
    public Object payload;
    public Object listener;
}
