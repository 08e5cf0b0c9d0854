// Stand-in for NameHolder (kotlin-reflect internals; declared only so the merged action compiles).
package reflectimpl;

/**
 * Ignores its constructor arguments and answers every query with a fixed null, empty or false,
 * where kotlin-reflect derives these from the type it wraps.
 */
public class NameHolder implements kotlin.reflect.KType {
    public KotlinTypeLike kotlinType;
    public NameHolder(Object type, deserialization.ParamHolder parameter) {
    }
    public interface KotlinTypeLike { java.util.List<?> typeArguments(); }

    @Override
    public kotlin.reflect.KClassifier getClassifier() {
        return null;
    }

    @Override
    public java.util.List<kotlin.reflect.KTypeProjection> getArguments() {
        return java.util.Collections.emptyList();
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }

    @Override
    public java.util.List<java.lang.annotation.Annotation> getAnnotations() {
        return java.util.Collections.emptyList();
    }
}
