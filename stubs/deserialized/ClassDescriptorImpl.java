// Stand-in for ClassDescriptorImpl (kotlin-reflect internals; declared only so the merged action compiles).
package deserialized;

public class ClassDescriptorImpl {
    public deserialization.MemberLoader.Context context;
    public Object container;
}
