// Stand-in for IndexedElement (library internals; declared only so the merged classes compile).
package app.connectivity;

public interface IndexedElement {
}
