// Stand-in for kotlin-reflect's JvmMemberSignature.Method under a shrunk name.
package jvmsigs

typealias MethodSignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Method
