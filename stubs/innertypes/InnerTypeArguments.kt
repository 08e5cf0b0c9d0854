// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.PossiblyInnerType (kotlin-reflect inner type arguments under a shrunk name).
package innertypes

typealias InnerTypeArguments = kotlin.reflect.jvm.internal.impl.descriptors.PossiblyInnerType
