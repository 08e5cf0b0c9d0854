// Stand-in for y_2 (an obfuscated class id table; declared only so the merged classes compile).
package C8;

public final class y_2 {
    public static S8.b b_2 = new S8.b(null, false);
}
