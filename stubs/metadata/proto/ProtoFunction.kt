// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function (kotlin-reflect metadata protobuf under a shrunk name).
package metadata.proto

typealias ProtoFunction = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function
