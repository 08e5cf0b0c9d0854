// Stand-in for r0_2 (an obfuscated library item; declared only so the merged classes compile).
package G7;

public class r0_2 {
}
