// Stand-in for kotlin.reflect.jvm.internal.impl.types.Variance (kotlin-reflect variance under a shrunk name).
package types

typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
