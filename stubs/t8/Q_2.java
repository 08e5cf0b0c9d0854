// Stand-in for an obfuscated library class (library internals; declared only so the merged predicate compiles).
package t8;

public class Q_2 {
}
