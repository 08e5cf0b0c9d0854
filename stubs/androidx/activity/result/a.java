// Stand-in for a helper class R8 outlined into androidx.activity.result (no such name in the served jar).
package androidx.activity.result;

public final class a {
    private a() {
    }

    /** (from - to) * fraction + offset: a point between two values. */
    public static float a(float from, float to, float fraction, float offset) {
        return (from - to) * fraction + offset;
    }

    /** Appends value and end to sb and gives the text. */
    public static String p(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
