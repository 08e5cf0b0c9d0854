// Stand-in for DescriptorLookup (kotlin-reflect internals; declared only so the merged callback compiles).
package resolution;

public final class DescriptorLookup {
    public static Object find(Object descriptor) {
        return null;
    }
}
