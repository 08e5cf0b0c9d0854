// Stand-in for JavaTypeLambda (kotlin-reflect internals; declared only so the merged action compiles).
package reflectimpl;

public class JavaTypeLambda implements kotlin.jvm.functions.Function0<Object> {
    public JavaTypeLambda(Object owner, int kind) {
    }
    @Override public Object invoke() { return null; }
}
