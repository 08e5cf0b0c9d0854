// Stand-in for the stdlib's FlatteningSequence (internal there): maps each element and flattens the results.
package sequences

class FlatMappingSequence<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>,
) : Sequence<E> {
    override fun iterator(): Iterator<E> = sequence.flatMap { iterator(transformer(it)).asSequence() }.iterator()
}
