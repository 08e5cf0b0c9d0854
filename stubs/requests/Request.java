// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package requests;

public interface Request {
    boolean isComplete();

    boolean isCleared();

    void clear();

    void begin();
}
