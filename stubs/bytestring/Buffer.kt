// Stand-in for an okio internal under the package name the decompiled bytestring code uses
package bytestring

class Buffer {
    @JvmField var head: Segment? = null
    @JvmField var size: Long = 0L
}
