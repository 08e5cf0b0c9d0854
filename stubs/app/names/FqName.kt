// Stand-in for kotlin.reflect.jvm.internal.impl.name.FqName (kotlin-reflect names under a shrunk name).
package app.names

typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
