// Stand-in for ModuleDataCache (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public final class ModuleDataCache {
    public static Object getOrCreate(Class<?> jClass) {
        return null;
    }
}
