// Stand-in for a character table of a library (internal under this name, not in any served jar).
package util;

public final class CharTables {
    public static final char[] chars = new char[0];
}
