// Stand-in for kotlin-reflect's ReceiverParameterDescriptorImpl as the code builds it.
package descriptorimpl

import annotations.AnnotationsCollection
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

class ReceiverParameterDescriptor(
    @JvmField val owner: Any?,
    @JvmField val value: ReceiverValue,
    @JvmField val annotations: AnnotationsCollection,
    @JvmField val name: Any? = null,
)
