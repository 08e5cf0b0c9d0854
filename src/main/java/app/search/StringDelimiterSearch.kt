/*
 * Finds the next delimiter in a char sequence from a start index and returns its index and length,
 * or null if none occurs. Mode 0 reads the delimiters as a char array, so every match has length
 * 1. Other modes read them as a list of strings and return the first listed string that matches at
 * the earliest position.
 */
package app.search

import kotlin.jvm.functions.Function2

class StringDelimiterSearch(
    private val mode: Int,
    private val delimiters: Any,
    private val ignoreCase: Boolean
) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(p1: CharSequence,  // this: CharSequence
                        p2: Int
    ): Pair<Int, Int>? {
        when(mode) {
            0 -> {
                val it = p1
                val currentIndex = p2
                val index = it.indexOfAny(delimiters as CharArray, currentIndex, ignoreCase)
                return if (index < 0) null else index to 1
            }

            else -> {
                val it = p1
                var currentIndex = p2
                val delimitersList = delimiters as List<String>

                // Optimized path for single string delimiter
                val single: String?
                return if (!ignoreCase && delimitersList.size == 1) {
                    single = delimitersList.single()
                    val index: Int = it.indexOf(single, currentIndex, ignoreCase = false)
                    if (index < 0) null else index to single
                } else {
                    // A negative start is clamped to 0, and the scan then tries each index up to
                    // the sequence's length inclusive.
                    if (currentIndex < 0) currentIndex = 0

                    val indices: IntProgression = currentIndex..it.length

                    val progressionStep = indices.step
                    val progressionEnd = indices.last
                    var found: Pair<Int, String>? = null
                    if (progressionStep > 0 && currentIndex <= progressionEnd || progressionStep < 0 && progressionEnd <= currentIndex) {
                        while (true) {
                            // At each index the delimiters are tried in list order. For example,
                            // with "ab" and "a" in "xab" from start 0, the result is index 1 with
                            // "ab", which gives length 2.
                            val matchingDelimiter: String? = delimitersList.firstOrNull { s ->
                                s.regionMatches(thisOffset = 0, other = it,
                                    otherOffset = currentIndex, length = s.length, ignoreCase = ignoreCase)
                            }
                            if (matchingDelimiter != null) {
                                found = currentIndex to matchingDelimiter
                                break
                            }
                            if (currentIndex == progressionEnd) break
                            currentIndex += progressionStep
                        }
                    }
                    found
                }?.run { first to (second as String).length }
            }
        }
    }


}
