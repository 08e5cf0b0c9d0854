// Stand-in for ParamHolder (kotlin-reflect internals; declared only so the merged action compiles).
package deserialization;

public class ParamHolder {
    public ParamHolder(Object owner, int index, kotlin.Lazy<?> parameterizedType) {
    }
}
