// Stand-in for kotlin-reflect's FieldSetterCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class FieldSetterCaller(field: Field, @JvmField val notNull: Boolean, @JvmField val requiresInstance: Boolean, @JvmField val kind: Int) : FieldCaller(field)
