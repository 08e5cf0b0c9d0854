// Stand-in for a stdlib sequence wrapper (internal there): yields the wrapped sequence's elements.
package sequences

class WrappingSequence<T>(private val sequence: Sequence<T>) : Sequence<T> by sequence
