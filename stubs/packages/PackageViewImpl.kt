// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor (kotlin-reflect descriptor model under a shrunk name).
package packages

typealias PackageViewImpl = kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
