// Stand-in for Utils (kotlin-reflect and Firebase Storage internals; declared only so the merged callback compiles).
package common;

/**
 * Every method returns null or false, unlike the real storage and type lookups.
 */
public final class Utils {
    public static StorageRef storageRoot() {
        return null;
    }
    public static Object asSimpleType(Object type) {
        return null;
    }
    public static Object asFlexibleType(Object type) {
        return null;
    }
    public static Object lowerBound(Object flexibleType) {
        return null;
    }
    public static TypeConstructor typeConstructor(Object simpleType) {
        return null;
    }
    public static boolean isStarProjection(Object projection) {
        return false;
    }
    public static Projected projectionType(Object projection) {
        return null;
    }
    public interface StorageRef { Object c(String path); }
    public interface TypeConstructor { Iterable<?> getParameters(); }
    public interface Projected { Object getAnnotations(); }
}
