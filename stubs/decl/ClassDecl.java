// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package decl;

import types.TypeRef;

public interface ClassDecl {
    TypeRef ownType();

    Object staticScope();
}
