// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package types;

import java.util.List;

public interface TypeRef {
    interface Constructor {
        List<TypeRef> supertypes();

        Object classifier();
    }

    Constructor typeConstructor();
}
