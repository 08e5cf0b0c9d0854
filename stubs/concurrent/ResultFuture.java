// Stand-in for a settable future of a Google library (internal under this name, not served).
package concurrent;

public class ResultFuture<T> {
    /**
     * This stub stores nothing and returns false, whereas a settable future returns true when this
     * call first completes it.
     */
    public boolean set(T value) {
        return false;
    }

    public boolean setException(Throwable error) {
        return false;
    }
}
