// Stand-in for IterableExtensions (kotlin-reflect internals; declared only so the merged callback compiles).
package collectionutils;

public final class IterableExtensions {
    public static int sizeOrDefault(Iterable<?> items) {
        return 0;
    }
}
