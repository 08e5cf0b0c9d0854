// Stand-in for ClassNameMapper (kotlin-reflect internals; declared only so the merged action compiles).
package jvmnames;

public final class ClassNameMapper {
    public static String toJvmDescriptor(String internalName) {
        return null;
    }
}
