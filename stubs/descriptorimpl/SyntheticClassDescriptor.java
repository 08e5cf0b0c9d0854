// Stand-in for SyntheticClassDescriptor (kotlin-reflect internals; declared only so the merged action compiles).
package descriptorimpl;

public class SyntheticClassDescriptor {
    public SyntheticClassDescriptor(descriptors.DeclarationDescriptor containing, Object name, descriptors.Modality modality, descriptors.ClassKind kind, java.util.List<?> supertypes, storage.StorageManager storageManager) {
    }
    public void initialize(Object memberScope, java.util.Set<Object> constructors, Object primaryConstructor) {
    }
}
