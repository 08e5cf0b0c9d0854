// Stand-in for the data-transport store's cursor reader (Google datatransport internal under this name, not served).
package persistence;

public interface CursorFunction<T, R> {
    R apply(T t);
}
