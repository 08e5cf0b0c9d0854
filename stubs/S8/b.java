// Stand-in for b (an obfuscated class id; declared only so the merged classes compile).
package S8;

public class b {
}
