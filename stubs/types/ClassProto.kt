// Stand-in for kotlin.reflect.jvm.internal.impl.types.SimpleType (kotlin-reflect simple type under a shrunk name).
package types

typealias ClassProto = kotlin.reflect.jvm.internal.impl.types.SimpleType
