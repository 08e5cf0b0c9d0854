// Stand-in for kotlin.sequences facade calls as the decompiled code names them
package sequences

object SequenceOps {
    /**
     * The step function comes first here and the seed second, the reverse of generateSequence.
     */
    @JvmStatic
    fun <T : Any> generate(next: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, next)

    @JvmStatic
    fun <T, R> map(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> = sequence.map(transform)

    @JvmStatic
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()

    @JvmStatic
    fun <T> drop(sequence: Sequence<T>, n: Int): Sequence<T> = sequence.drop(n)

    @JvmStatic
    fun <T> filterBy(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = sequence.filter(predicate)
}
