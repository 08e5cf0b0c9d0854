/*
 * Gives, as graph neighbors, the original descriptor of each value parameter that the given
 * parameter overrides, in the order the overridden collection yields them.
 */
package hiddenapi.filter;

import collections.ListSizing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import graph.Neighbors;
import descriptors.ValueParameterDescriptor;

public final class ChildrenFunction implements Neighbors {
    public static final ChildrenFunction INSTANCE = new ChildrenFunction();

    @Override
    public final Iterable childrenOf(Object obj) {
        ValueParameterDescriptor specPos = (ValueParameterDescriptor) obj;
        // Reading this field makes sure BuiltInsProvider is initialized.
        int i = BuiltInsProvider.clinitTrigger;
        Collection overridden = specPos.getOverridden();
        // The list is pre-sized from the overridden collection, and a parameter that overrides
        // nothing gives an empty list.
        ArrayList arrayList = new ArrayList(ListSizing.capacityFor(overridden));
        Iterator it = overridden.iterator();
        while (it.hasNext()) {
            arrayList.add(((ValueParameterDescriptor) it.next()).getOriginal());
        }
        return arrayList;
    }
}
