// Stand-in for MemberLoader (kotlin-reflect internals; declared only so the merged action compiles).
package deserialization;

public class MemberLoader {
    public Context context;
    public static class Context { public Object components; public Object nameResolver; }
}
