// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package builtin;

import types.TypeRef;

public final class BuiltinChecks {
    private BuiltinChecks() {}

    public static boolean isAnyType(TypeRef type) {
        return false;
    }
}
