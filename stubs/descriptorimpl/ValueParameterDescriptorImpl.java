// Stand-in for ValueParameterDescriptorImpl (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public class ValueParameterDescriptorImpl {
    public int index;
    public Object type;
}
