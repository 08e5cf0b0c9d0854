// Stand-in for SpecialNames (kotlin-reflect internals; declared only so the merged callback compiles).
package names;

public final class SpecialNames {
    public static Object constructorName = new Object();
}
