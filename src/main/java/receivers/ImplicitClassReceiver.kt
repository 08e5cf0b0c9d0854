/*
 * Wraps a class descriptor as a receiver whose type is the descriptor's default type; equality and
 * hashing depend only on that descriptor.
 */
package receivers

import app.descriptor.d
import descriptors.ClassDescriptor
import types.KotlinType

class ImplicitClassReceiver(val classDescriptor: ClassDescriptor) : d {
    override fun getType(): KotlinType = classDescriptor.defaultType
    override fun toString(): String = "Class{${getType()}}"

    override fun equals(other: Any?): Boolean {
        // Anything that is not an ImplicitClassReceiver compares unequal.
        return classDescriptor == (other as? ImplicitClassReceiver)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
}
