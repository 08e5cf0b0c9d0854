// Stand-in for kotlin.reflect.jvm.internal.impl.types.TypeConstructor (kotlin-reflect type model under a shrunk name).
package types

typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
