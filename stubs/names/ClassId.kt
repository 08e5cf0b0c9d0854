// kotlin-reflect's ClassId under the shrunk package name the merged code uses.
package names

typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
