// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor (kotlin-reflect descriptor model under a shrunk name).
package descriptors

typealias DeclarationContainer = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
