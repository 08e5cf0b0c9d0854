// Stand-in for kotlin.reflect.jvm.internal.impl.types.TypeProjection (kotlin-reflect type model under a shrunk name).
package types

typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
