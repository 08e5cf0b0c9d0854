// Stand-in for an obfuscated transport-runtime class (library internals; declared only so the merged runnable compiles).
package l0;

public class h {
}
