// kotlin-reflect's Name under the shrunk package name the merged code uses.
package names

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
