// Stand-in for a (an obfuscated library holder; declared only so the merged classes compile).
package K2;

public interface a {
    m3.r_2 c();
}
