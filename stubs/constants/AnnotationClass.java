// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package constants;

public final class AnnotationClass extends AnnotationValue {
    public final Object value;

    public AnnotationClass(Object value) {
        this.value = value;
    }
}
