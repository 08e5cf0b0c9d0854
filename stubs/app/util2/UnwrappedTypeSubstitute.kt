// Stand-in for kotlin-reflect's attribute replacement under the member name the code calls.
package app.util2

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

fun UnwrappedType.substitute(attributes: TypeAttributes): KotlinType = replaceAttributes(attributes)
