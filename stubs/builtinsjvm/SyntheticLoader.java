// Stand-in for SyntheticLoader (kotlin-reflect internals; declared only so the merged action compiles).
package builtinsjvm;

public class SyntheticLoader {
    public SyntheticLoader(storage.StorageManager storageManager, descriptorimpl.SyntheticClassDescriptor descriptor) {
    }
}
