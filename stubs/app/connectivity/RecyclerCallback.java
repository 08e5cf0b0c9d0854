// Stand-in for RecyclerCallback (library internals; declared only so the merged classes compile).
package app.connectivity;

public interface RecyclerCallback {
    void appendIndex(app.connectivity.IndexedElement element, int index);
}
