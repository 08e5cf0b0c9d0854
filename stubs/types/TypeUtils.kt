// Stand-in for kotlin.reflect.jvm.internal.impl.types.TypeUtils (kotlin-reflect type helpers under a shrunk name).
package types

typealias TypeUtils = kotlin.reflect.jvm.internal.impl.types.TypeUtils
