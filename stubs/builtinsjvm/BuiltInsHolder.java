// Stand-in for BuiltInsHolder (kotlin-reflect internals; declared only so the merged action compiles).
package builtinsjvm;

public class BuiltInsHolder {
    public Object builtInsModule;
}
