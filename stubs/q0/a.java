// Stand-in for an obfuscated transport-runtime class (library internals; declared only so the merged runnable compiles).
package q0;

public class a {
    public static final java.util.logging.Logger f = java.util.logging.Logger.getLogger("TransportScheduler");
    public Registry c;
    public Object e;

    public interface Registry {
        Object a(String name);
    }
}
