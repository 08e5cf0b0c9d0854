// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type (kotlin-reflect metadata protobuf under a shrunk name).
package metadata.proto

typealias ProtoType = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
