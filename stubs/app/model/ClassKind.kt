// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.ClassKind (kotlin-reflect descriptor model under a shrunk name).
package app.model

typealias ClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
