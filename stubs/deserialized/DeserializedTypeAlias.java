// Stand-in for DeserializedTypeAlias (kotlin-reflect internals; declared only so the merged callback compiles).
package deserialized;

public abstract class DeserializedTypeAlias {
    public abstract ClassDescriptorLike getClassDescriptor();
    public abstract Object getExpandedType();
    public abstract Object getDefaultType();
    public interface ClassDescriptorLike { java.util.Collection<Constructor> getConstructors(); }
    public interface Constructor { Object substitute(Object substitutor); Object getAnnotations(); }
}
