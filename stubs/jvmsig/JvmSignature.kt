// Stand-in for kotlin-reflect's JvmMemberSignature under a shrunk name.
package jvmsig

typealias JvmSignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
