/*
 * Plugs into a node traversal through three hooks: beforeChildren runs as a node is entered,
 * afterChildren after its children, and result reads the outcome held in the state object. The
 * caller supplies that state and must match it to the mode: an object reference for modes 0 and 1,
 * and a boolean array with at least one slot otherwise. A mismatch makes the casts throw.
 */
package hiddenapi.filter

import java.io.Serializable

import kotlin.jvm.internal.Ref

import descriptors.ClassDescriptor
import descriptors.MemberDescriptor

import members.MemberSignatures
import members.MemberStatus

import traversal.NodeHandler

/**
 * Traversal handler whose work depends on [mode]: 0 keeps the first node accepted by [predicate],
 * 1 classifies a class by the signature built from it and the string in [predicate], any other
 * value records whether some node was accepted by [predicate].
 */
@Suppress("UNCHECKED_CAST")
class HiddenApiFilter(
        val predicate: Any?,
        val state: Serializable,
        val mode: Int
) : NodeHandler() {

    /**
     * Builds a mode 0 filter; the reference should start empty, since a value already stored there
     * blocks every later match.
     */
    constructor(predicate: (MemberDescriptor) -> Boolean, state: Ref.ObjectRef<MemberDescriptor?>) : this(
            predicate,
            state,
            0
    )

    /**
     * Returns true only while the mode's outcome is still open: no member stored yet, no status
     * found yet, or no node accepted yet.
     */
    override fun beforeChildren(element: Any?): Boolean {
        return when (mode) {
            0 -> {
                element as MemberDescriptor

                (state as Ref.ObjectRef<*>).element == null
            }
            1 -> {
                element as ClassDescriptor

                val fullName = com.bumptech.glide.d.D(element, predicate as String)
                val status = state as Ref.ObjectRef<MemberStatus?>
                when {
                    // The sets are checked in this order, so a signature present in several of
                    // them gets the first status. A signature in none leaves the reference null,
                    // and the next class is tried.
                    MemberSignatures.hiddenSignatures.contains(fullName) -> status.element = MemberStatus.HIDDEN
                    MemberSignatures.visibleSignatures.contains(fullName) -> status.element = MemberStatus.VISIBLE
                    MemberSignatures.deprecatedListMethodSignatures.contains(fullName) ->
                        status.element = MemberStatus.DEPRECATED_LIST_METHODS
                    MemberSignatures.dropSignatures.contains(fullName) -> status.element = MemberStatus.DROP
                }
                status.element == null
            }
            else -> {
                val matched = (predicate as (Any?) -> Boolean).invoke(element)
                val found = state as BooleanArray
                if (matched) {
                    found[0] = true
                }
                // Once a node is accepted the flag stays true, so this returns false for every
                // later node.
                !found[0]
            }
        }
    }

    override fun afterChildren(element: Any?) {
        when (mode) {
            0 -> {
                element as MemberDescriptor
                val found = state as Ref.ObjectRef<MemberDescriptor?>

                // The predicate is tested after the children, so in a nested tree the first
                // accepted node is the deepest one reached in post-order. The null check keeps
                // that first match.
                if (found.element == null && (predicate as (MemberDescriptor) -> Boolean).invoke(element)) {
                    found.element = element
                }
            }
        }
    }

    override fun result(): Any? = when (mode) {
        0 -> {
            (state as Ref.ObjectRef<*>).element as MemberDescriptor?
        }
        // A class whose signature was in no set yields NOT_CONSIDERED rather than null.
        1 -> {
            (state as Ref.ObjectRef<*>).element as MemberStatus? ?: MemberStatus.NOT_CONSIDERED
        }
        else -> {
            (state as BooleanArray)[0]
        }
    }
}
