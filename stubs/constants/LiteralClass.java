// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package constants;

import symbols.ClassRef;

public class LiteralClass {
    public ClassRef classRef;
}
