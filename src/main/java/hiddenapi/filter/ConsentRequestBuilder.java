/*
 * Gives the members that a callable member overrides as its graph neighbors, starting from its
 * original when unwrapFirst is set.
 */
package hiddenapi.filter;

import collections.EmptyList;

import graph.Neighbors;
import callables.CallableMember;

public final class ConsentRequestBuilder implements Neighbors {
    public boolean unwrapFirst;

    @Override
    public Iterable childrenOf(Object obj) {
        CallableMember member;
        CallableMember input = (CallableMember) obj;
        Iterable overridden = null;
        if (this.unwrapFirst) {
            member = input != null ? input.getOriginal() : null;
        } else {
            member = input;
        }
        if (member != null) {
            overridden = member.getOverridden();
        }
        // A null input, a null original or a null overridden result all give an empty list rather
        // than null.
        return overridden == null ? EmptyList.INSTANCE : overridden;
    }
}
