/*
 * Holds a JVM method's owner class, name and descriptors, joined into one signature string.
 */
package app.jvm.signature

import kotlin.reflect.jvm.internal.impl.name.Name

data class NameAndSignature(
    val classInternalName: String,
    val name: Name,
    val parameters: String,
    val returnType: String,
) {
    /**
     * Computed once at construction and, being declared in the body, left out of equals and
     * hashCode; e.g. "a/B", f, "I", "V" gives "a/B.f(I)V".
     */
    val fullSignature = "$classInternalName.$name($parameters)$returnType"
}
