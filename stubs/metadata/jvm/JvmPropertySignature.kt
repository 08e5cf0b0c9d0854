// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.JvmPropertySignature (kotlin-reflect metadata protobuf under a shrunk name).
package metadata.jvm

typealias JvmPropertySignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.JvmPropertySignature
