// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf (kotlin-reflect metadata protobuf under a shrunk name).
package metadata.jvm

typealias JvmProtoBuf = kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
