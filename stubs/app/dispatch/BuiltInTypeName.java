// Stand-in for BuiltInTypeName (kotlin-reflect internals; declared only so the merged action compiles).
package app.dispatch;

public class BuiltInTypeName {
    public Object name;
}
