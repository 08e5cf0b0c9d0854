// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor (kotlin-reflect descriptor model under a shrunk name).
package declarations

typealias DeclarationDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
