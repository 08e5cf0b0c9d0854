// Stand-in for the stdlib's StringsKt under the shrunk name SocketAdapter calls (a thin class over the real one).
package app.search;

public final class p_2 {
    private p_2() {
    }

    public static boolean K(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
