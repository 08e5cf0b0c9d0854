// Stand-in for kotlin-reflect's DFS.Neighbors as the code implements it (childrenOf instead of getNeighbors).
package graph;

public interface Neighbors {
    Iterable childrenOf(Object current);
}
