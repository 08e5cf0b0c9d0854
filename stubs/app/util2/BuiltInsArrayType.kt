// Stand-in for kotlin-reflect's invariant array type lookup under the one-argument form the code calls.
package app.util2

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.Variance

fun KotlinBuiltIns.getArrayType(elementType: KotlinType): SimpleType = getArrayType(Variance.INVARIANT, elementType)
