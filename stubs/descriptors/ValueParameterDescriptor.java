// Stand-in for kotlin-reflect's ValueParameterDescriptor as the code calls it (original, overridden).
package descriptors;

import java.util.Collection;

public interface ValueParameterDescriptor {
    ValueParameterDescriptor getOriginal();

    Collection getOverridden();
}
