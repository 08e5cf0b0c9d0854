// Stand-in for a (an obfuscated source element; declared only so the merged classes compile).
package y8;

public class a {
}
