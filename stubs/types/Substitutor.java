// Stand-in for Substitutor (kotlin-reflect internals; declared only so the merged action compiles).
package types;

public final class Substitutor {
    public static Object create(Object type) {
        return null;
    }
}
