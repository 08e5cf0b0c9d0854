// Stand-in for BuiltInsCustomizer (kotlin-reflect internals; declared only so the merged action compiles).
package builtinsjvm;

public class BuiltInsCustomizer {
    public BuiltInsCustomizer(Object builtInsModule, storage.LockedStorage storage, reflectimpl.NarrowedBuiltInsModule module) {
    }
    public Settings ownerSettings() {
        return null;
    }
    public static class Settings { public kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module; }
}
