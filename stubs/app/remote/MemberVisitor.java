// Stand-in for MemberVisitor (kotlin-reflect internals; declared only so the merged callback compiles).
package app.remote;

public class MemberVisitor {
    public Object values;
    public Object loader;
    public MemberVisitor(Object loader, Object memberAnnotations, Object propertyConstants) {
    }
    public MethodVisitor visitMethod(Object name, String signature) {
        return null;
    }
    public static class MethodVisitor { public Object outer; public Object annotations; public Object visitParameterAnnotation(int index, Object classId, Object source) { return null; } public void visitEnd() { } }
}
