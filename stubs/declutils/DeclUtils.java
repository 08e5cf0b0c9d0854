// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package declutils;

import decl.CallableDecl;
import types.TypeRef;

public final class DeclUtils {
    public interface BuiltIns {
        TypeRef arrayElementType(TypeRef arrayType);
    }

    public interface Module {
        BuiltIns builtIns();
    }

    private DeclUtils() {}

    public static Module moduleOf(CallableDecl declaration) {
        throw new UnsupportedOperationException();
    }
}
