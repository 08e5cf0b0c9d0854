// Stand-in for kotlin-reflect's FieldGetterCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class FieldGetterCaller(field: Field, @JvmField val requiresInstance: Boolean, @JvmField val kind: Int) : FieldCaller(field)
