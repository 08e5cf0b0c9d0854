// Stand-in for ValueHolder (kotlin-reflect internals; declared only so the merged action compiles).
package checker;

public class ValueHolder {
    public kotlin.Lazy<Object> supertypes;
}
