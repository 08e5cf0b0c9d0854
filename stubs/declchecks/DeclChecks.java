// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package declchecks;

import decl.DeclKind;

public final class DeclChecks {
    private DeclChecks() {}

    public static boolean isKind(Object declaration, DeclKind kind) {
        return false;
    }
}
