// Stand-in for kotlin-reflect's createCapturedIfNeeded under the name the code calls.
package app.types.captured

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * Returns the projection unchanged; kotlin-reflect may capture a non-invariant one when given a
 * parameter.
 */
fun copyWithParameter(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection = projection
