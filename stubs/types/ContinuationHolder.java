// Stand-in for ContinuationHolder (kotlin-reflect internals; declared only so the merged action compiles).
package types;

public class ContinuationHolder {
    public kotlin.jvm.functions.Function0<Object> computation;
}
