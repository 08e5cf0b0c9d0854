/*
 * An Enumerable that can also return a child sequence by index.
 */
package sequences;

public interface NestedSequenceProvider extends Enumerable {
    Enumerable getChild(int index);
}
