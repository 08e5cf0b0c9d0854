// Stand-in for ObjectHelpers (Guava-style toString helper internals; declared only so the merged classes compile).
package objects;

public final class ObjectHelpers {
    public static Helper toStringHelper(Object owner) {
        return null;
    }
    public static final class Helper { public Helper add(Object value, String name) { return this; } }
}
