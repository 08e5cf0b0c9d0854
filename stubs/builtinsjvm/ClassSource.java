// Stand-in for ClassSource (kotlin-reflect internals; declared only so the merged action compiles).
package builtinsjvm;

public class ClassSource {
    public kotlin.jvm.functions.Function1<Object, Object> containingDeclarationFactory;
    public javaresolve.ResolverComponents.Module module;
    public static kotlin.reflect.jvm.internal.impl.name.Name CLASS_NAME;
    public static kotlin.reflect.jvm.internal.impl.name.ClassId CLASS_ID;
}
