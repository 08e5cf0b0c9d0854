// Stand-in for R8's outlined helpers under the shrunk name androidx.activity.result.a (no such class in the served jar).
package androidx.activity.result;

public final class a {
    private a() {
    }

    /** An animation offset: (from - to) * fraction + base. */
    public static float a(float from, float to, float fraction, float base) {
        return (from - to) * fraction + base;
    }

    /** Appends value and end to the builder and returns its text. */
    public static String p(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
