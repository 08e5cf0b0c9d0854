// Stand-in for ClassSource (kotlin-reflect internals; declared only so the merged action compiles).
package builtinsjvm;

public class ClassSource {
    public kotlin.jvm.functions.Function1<Object, Object> containingDeclarationFactory;
    public javaresolve.ResolverComponents.Module module;
    public static Object CLASS_NAME = new Object();
    public static Object CLASS_ID = new Object();
}
