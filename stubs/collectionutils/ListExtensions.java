// Stand-in for ListExtensions (kotlin-reflect internals; declared only so the merged callback compiles).
package collectionutils;

public final class ListExtensions {
    /**
     * Always null; the stdlib's singleOrNull returns the element of a one-element list.
     */
    public static Object singleOrNull(Object list) {
        return null;
    }
}
