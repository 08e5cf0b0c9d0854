// Stand-in for NameHolder (kotlin-reflect internals; declared only so the merged action compiles).
package reflectimpl;

public class NameHolder {
    public KotlinTypeLike kotlinType;
    public NameHolder(Object type, deserialization.ParamHolder parameter) {
    }
    public interface KotlinTypeLike { java.util.List<?> typeArguments(); }
}
