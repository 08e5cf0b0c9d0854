// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property (kotlin-reflect metadata protobuf under a shrunk name).
package metadata.proto

typealias ProtoProperty = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property
