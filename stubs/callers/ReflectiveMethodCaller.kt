// Stand-in for kotlin-reflect's ReflectiveMethodCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class ReflectiveMethodCaller(@JvmField val kind: Int, method: Method) : MemberCaller<Method>(method)
