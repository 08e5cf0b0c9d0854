// Stand-in for kotlin.reflect.jvm.internal.impl.protobuf.MessageLite (kotlin-reflect's protobuf runtime under a shrunk name).
package app.wire

typealias MessageLite = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
