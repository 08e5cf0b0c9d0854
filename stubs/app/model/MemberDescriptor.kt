// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor (kotlin-reflect descriptor model under a shrunk name).
package app.model

typealias MemberDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
