// Stand-in for ClassDescUtils (kotlin-reflect internals; declared only so the merged callback compiles).
package reflectjava;

public final class ClassDescUtils {
    public static String desc(Class<?> type) {
        return null;
    }
    public static Object classId(Class<?> type) {
        return null;
    }
}
