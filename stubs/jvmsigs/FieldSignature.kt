// Stand-in for kotlin-reflect's JvmMemberSignature.Field under a shrunk name.
package jvmsigs

typealias FieldSignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Field
