// Stand-in for ReceiverParameter (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public class ReceiverParameter {
    public ReceiverParameter(Object owner, Object value, Object annotations, Object name) {
    }
}
