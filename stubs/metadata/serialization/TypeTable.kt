// Stand-in for kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable (kotlin-reflect metadata type table under a shrunk name).
package metadata.serialization

typealias TypeTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
