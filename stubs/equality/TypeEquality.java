// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package equality;

import types.TypeHead;

public interface TypeEquality {
    boolean areEqual(TypeHead c1, TypeHead c2);
}
