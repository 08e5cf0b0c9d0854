// Stand-in for kotlin-reflect's receiver value interface under a shrunk name.
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface Receiver {
    KotlinType getType();
}
