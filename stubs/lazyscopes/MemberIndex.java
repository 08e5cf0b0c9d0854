// Stand-in for MemberIndex (kotlin-reflect internals; declared only so the merged callback compiles).
package lazyscopes;

public class MemberIndex {
    public kotlin.jvm.functions.Function1<Object, Object> memberFilter;
}
