// Stand-in for the data-transport store's transaction body (Google datatransport internal under this name, not served).
package locking;

public interface GuardedSection<T> {
    T execute();
}
