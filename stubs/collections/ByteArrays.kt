// Stand-in for the kotlin.collections copyInto facade as the decompiled code names it
package collections

object ByteArrays {
    /** Copies [source] from [startIndex] to [endIndex] into [destination] at [destinationOffset]. */
    @JvmStatic
    fun copy(source: ByteArray, destinationOffset: Int, startIndex: Int, destination: ByteArray, endIndex: Int) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
    }
}
