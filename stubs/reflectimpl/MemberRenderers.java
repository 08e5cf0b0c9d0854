// Stand-in for MemberRenderers (kotlin-reflect internals; declared only so the merged action compiles).
package reflectimpl;

public final class MemberRenderers {
    public static kotlin.jvm.functions.Function1<Object, CharSequence> describe = member -> String.valueOf(member);
}
