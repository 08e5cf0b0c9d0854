// Stand-in for AnnotationMapper (kotlin-reflect internals; declared only so the merged callback compiles).
package annotationmapping;

public final class AnnotationMapper {
    public static Object annotationName = null;
    public static Object mapOrResolve(Object context, Object annotation, boolean freshlySupported) {
        return null;
    }
}
