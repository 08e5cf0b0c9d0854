// Stand-in for kotlin.reflect.jvm.internal.impl.types.KotlinType (kotlin-reflect type model under a shrunk name).
package types

typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
