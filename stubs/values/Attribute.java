// Stand-in for a library attribute under a shrunk name (not in any served jar).
package values;

public interface Attribute {
    boolean isStatic();
}
