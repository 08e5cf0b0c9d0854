// Stand-in for a Firebase components provider (internal under this name, not served).
package inject;

public interface ValueProvider<T> {
    T get();
}
