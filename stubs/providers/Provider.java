// Stand-in for the Firebase components provider (internal under this name, not served).
package providers;

public interface Provider<T> {
    T get();
}
