// Stand-in for TypeHelpers (kotlin-reflect internals; declared only so the merged callback compiles).
package types;

public final class TypeHelpers {
    public static Object withAbbreviation(Object type, Object abbreviation) {
        return null;
    }
    /**
     * Always null here, unlike kotlin-reflect, where lowerIfFlexible returns the lower bound or
     * the type itself.
     */
    public static Object lowerIfFlexible(Object type) {
        return null;
    }
}
