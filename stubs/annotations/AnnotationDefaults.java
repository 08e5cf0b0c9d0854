// Stand-in for AnnotationDefaults (kotlin-reflect internals; declared only so the merged callback compiles).
package annotations;

public final class AnnotationDefaults {
    public static Object EMPTY = new Object();
}
