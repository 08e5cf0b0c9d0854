// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package documents;

public interface Document {
    Object getKey();

    boolean hasLocalMutations();

    Object getState();

    Version getVersion();
}
