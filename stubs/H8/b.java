// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package H8;

public enum b {
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND,
    INFLEXIBLE
}
