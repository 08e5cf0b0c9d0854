// Stand-in for JvmBuiltIns (kotlin-reflect internals; declared only so the merged callback compiles).
package builtins;

public class JvmBuiltIns {
    public kotlin.jvm.functions.Function0<Object> settingsComputation;
}
