/*
 * Declares a source of elements that can hand out an iterator.
 */
package sequences;

import java.util.Iterator;

public interface Enumerable {
    Iterator iterator();
}
