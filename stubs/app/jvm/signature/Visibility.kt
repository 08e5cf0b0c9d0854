// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility (kotlin-reflect descriptor model under a shrunk name).
package app.jvm.signature

typealias Visibility = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
