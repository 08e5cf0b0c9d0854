// Stand-in for g_2 (an obfuscated library item; declared only so the merged classes compile).
package W2;

public class g_2 {
}
