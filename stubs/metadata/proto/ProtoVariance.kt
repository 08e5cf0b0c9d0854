// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter.Variance (kotlin-reflect metadata protobuf under a shrunk name).
package metadata.proto

typealias ProtoVariance = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter.Variance
