// Stand-in for l_2 (an obfuscated library visitor; declared only so the merged classes compile).
package L8;

public interface l_2 {
}
