// Stand-in for ItemCollector (library internals; declared only so the merged callback compiles).
package collectors;

public interface ItemCollector {
    void add(Object item);
}
