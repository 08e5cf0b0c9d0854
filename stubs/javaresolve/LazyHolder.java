// Stand-in for LazyHolder (kotlin-reflect internals; declared only so the merged action compiles).
package javaresolve;

public class LazyHolder {
    public Object context;
}
