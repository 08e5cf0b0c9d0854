// Stand-in for kotlin-reflect's InstanceMethodCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class InstanceMethodCaller(method: Method, @JvmField val boundReceiver: Any?) : MemberCaller<Method>(method)
