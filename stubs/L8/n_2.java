// Stand-in for n_2 (an obfuscated library visitor; declared only so the merged classes compile).
package L8;

public interface n_2 {
    L8.l_2 i(S8.b classId, y8.a source);
}
