/*
 * Visits descriptors and throws as soon as it meets a constructor.
 */
package app.descriptors

import descriptors.ConstructorDescriptor
import visitors.DescriptorVisitor

/** Descriptor visitor that fails on constructors. */
class EmptyPropertyList(container: DeclarationContainer) : DescriptorVisitor(container) {

    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptor, data: Unit): Any? {
        // Throws IllegalStateException with the descriptor in the message.
        throw IllegalStateException("No constructors should appear here: " + descriptor)
    }
}
