// Stand-in for InlineClassUtils (kotlin-reflect internals; declared only so the merged action compiles).
package inlineclasses;

public final class InlineClassUtils {
    /**
     * Always false here; kotlin-reflect returns true for inline (value) class descriptors.
     */
    public static boolean isInlineClass(Object descriptor) {
        return false;
    }
}
