// Stand-in for Glide's hex digit table (private in Util there).
package common;

public final class Chars {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private Chars() {
    }
}
