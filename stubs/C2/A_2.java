// Stand-in for A_2 (an obfuscated library item; declared only so the merged classes compile).
package C2;

public class A_2 {
}
