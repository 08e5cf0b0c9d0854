// Stand-in for a test library's array comparison failure: records the indices of the mismatch.
package assertion

class ArrayAssertionException(message: String, cause: AssertionError, index: Int) : AssertionError(message, cause) {
    @JvmField
    val indices: ArrayList<Int> = arrayListOf(index)
}
