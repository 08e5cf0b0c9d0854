// Stand-in for ReflectionStrings (kotlin-reflect internals; declared only so the merged callback compiles).
package app.remote;

public final class ReflectionStrings {
    public static StringBuilder appendClassName(Object reflection, Class<?> type, StringBuilder builder) {
        return null;
    }
}
