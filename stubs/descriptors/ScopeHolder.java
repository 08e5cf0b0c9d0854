// Stand-in for ScopeHolder (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptors;

public class ScopeHolder {
    public kotlin.jvm.functions.Function1<Object, Object> scopeFactory;
    public Object typeRefiner;
}
