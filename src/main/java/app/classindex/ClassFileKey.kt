/*
 * Keys a class by its Class object alone, so equality and hashing ignore moduleInfo; classFilePath
 * turns the dotted class name into a slash-separated .class path.
 */
package app.classindex

import metadata.ModuleInfo

internal class ClassFileKey(
    private val javaClass: Class<*>,
    val moduleInfo: ModuleInfo
) {

    val classFilePath: String
        get() = javaClass.name.replace('.', '/') + ".class"

    override fun equals(other: Any?): Boolean {
        return other is ClassFileKey && this.javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return ClassFileKey::class.java.name + ": " + javaClass
    }

}
