// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter (kotlin-reflect metadata protobuf under a shrunk name).
package metadata.proto

typealias ProtoValueParameter = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter
