// Stand-in for kotlin-reflect's JvmStaticFieldGetter caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class JvmStaticFieldGetter(field: Field, @JvmField val isBound: Boolean) : FieldCaller(field)
