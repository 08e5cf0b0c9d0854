// Stand-in for kotlin-reflect's JvmStaticFieldSetter caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class JvmStaticFieldSetter(field: Field, @JvmField val notNull: Boolean, @JvmField val isBound: Boolean) : FieldCaller(field)
