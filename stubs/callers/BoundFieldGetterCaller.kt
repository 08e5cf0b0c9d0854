// Stand-in for kotlin-reflect's BoundFieldGetterCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class BoundFieldGetterCaller(field: Field, @JvmField val boundReceiver: Any?) : FieldCaller(field)
