package app.util.comparator

import androidx.credentials.webauthn.Cbor
import core.IntComparisons
import kotlin.jvm.internal.w_2
import ranking.RankedItem
import ranking.RankedItemOrdering
import java.util.Comparator

/**
 * A single class that can adapt multiple different comparator implementations via composition.
 * Handles lambda-like comparators and complex object comparison.
 */
class ComparatorAdapter(
    val comparatorImpl: Any?, val comparatorId: Int // Use an Int flag to identify the implementation type
) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // comparatorId selects how comparatorImpl and both operands are cast; a mismatch throws
        // ClassCastException.
        return when (comparatorId) {
            1 -> {
                val a = o1 as RankedItem
                val b = o2 as RankedItem
                val comparator = comparatorImpl as RankedItemOrdering
                run {
                    // Items are ordered by rank first, and keys break ties only when ranks are
                    // equal.
                    IntComparisons.compare(RankedItemOrdering.rankOf(a), RankedItemOrdering.rankOf(b)).let { mainVersionComparison ->
                        if (mainVersionComparison == 0) {
                            comparator.keyOrdering.comparator().compare(a.key, b.key)
                        } else {
                            mainVersionComparison
                        }
                    }
                }
            }

            // Id 0 compares two byte arrays using the supplied w_2.
            0 -> Cbor.a(comparatorImpl as w_2, o1 as ByteArray, o2 as ByteArray)
            else -> (comparatorImpl as (Any?, Any?) -> Int).invoke(o1, o2)
        }
    }
}
