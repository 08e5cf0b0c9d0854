// Stand-in for kotlin-reflect's ProtoBuf.PackageFragment parser as the code calls it.
package app.protobuf

import app.wire.CodedInput
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite

class BuiltInsProto private constructor() {
    object PARSER {
        fun parsePartialFrom(input: CodedInput, registry: Any?): MessageLite =
            ProtoBuf.PackageFragment.PARSER.parsePartialFrom(input.input, registry as? ExtensionRegistryLite ?: ExtensionRegistryLite.getEmptyRegistry())
    }
}
