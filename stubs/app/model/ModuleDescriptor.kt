// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor (kotlin-reflect descriptor model under a shrunk name).
package app.model

typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
