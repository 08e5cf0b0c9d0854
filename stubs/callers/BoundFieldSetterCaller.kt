// Stand-in for kotlin-reflect's BoundFieldSetterCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class BoundFieldSetterCaller(field: Field, @JvmField val notNull: Boolean, @JvmField val boundReceiver: Any?) : FieldCaller(field)
