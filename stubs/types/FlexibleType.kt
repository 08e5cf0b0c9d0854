// Stand-in for kotlin.reflect.jvm.internal.impl.types.FlexibleType (kotlin-reflect type model under a shrunk name).
package types

typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
