// Stand-in for kotlin-reflect's CallableMemberDescriptor as the code calls it (original, overridden).
package callables;

import java.util.Collection;

public interface CallableMember {
    CallableMember getOriginal();

    Collection getOverridden();
}
