// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package j9;

public enum e0_2 {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
