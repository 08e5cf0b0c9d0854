// Stand-in for a kotlin-reflect class-descriptor helper (internal under this name, not in the served jar).
package app.support;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public class DescriptorSupport {
    public DeserializedClassDescriptor owner;
}
