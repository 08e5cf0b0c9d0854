// Stand-in for TypeAliasDescriptorBase (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public abstract class TypeAliasDescriptorBase {
    public Object storageManager;
    public Object source;
    public Object visibility;
    public abstract java.util.List<Object> getTypeParameters();
}
