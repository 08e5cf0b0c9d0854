// Stand-in for kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor (kotlin-reflect type constructor base under a shrunk name).
package types

typealias TypeConstructorBase = kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
