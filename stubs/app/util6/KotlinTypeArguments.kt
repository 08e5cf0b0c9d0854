// Stand-in for kotlin-reflect's type arguments and type constructor read in call form.
package app.util6

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

fun KotlinType.arguments(): List<TypeProjection> = arguments

fun ClassifierDescriptor.typeConstructor(): TypeConstructor = typeConstructor
