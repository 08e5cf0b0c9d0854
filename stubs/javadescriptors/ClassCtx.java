// Stand-in for ClassCtx (kotlin-reflect internals; declared only so the merged action compiles).
package javadescriptors;

public class ClassCtx {
    public javacontext.ResultCallback outerContext;
    public Object containingDeclaration;
    public Object jClass;
    public ClassCtx(javacontext.ResultCallback context, Object containingDeclaration, Object jClass, Object classDescriptor) { this.outerContext = context; this.containingDeclaration = containingDeclaration; this.jClass = jClass; }
}
