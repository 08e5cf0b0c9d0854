// Stand-in for MemberHolder (kotlin-reflect internals; declared only so the merged action compiles).
package reflectimpl;

public class MemberHolder {
    public Container container;
    public String signature;
    public interface Container { java.util.Collection<?> constructorDescriptors(); java.util.Collection<?> functionsByName(Object name); }
}
