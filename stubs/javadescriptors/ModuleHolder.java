// Stand-in for ModuleHolder (kotlin-reflect internals; declared only so the merged action compiles).
package javadescriptors;

public class ModuleHolder {
    public JavaPackage javaPackage;
    public static class JavaPackage { public Object fqName; }
}
