// Stand-in for kotlin.reflect.jvm.internal.impl.types.Variance (kotlin-reflect variance under a second shrunk name).
package metadata.types

typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
