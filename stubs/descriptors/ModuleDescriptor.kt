// kotlin-reflect's ModuleDescriptor under the shrunk package name the merged code uses.
package descriptors

typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
