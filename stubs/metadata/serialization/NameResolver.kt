// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver (kotlin-reflect metadata name table under a shrunk name).
package metadata.serialization

typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
