// Stand-in for Glide's DiskCache.Writer under a shrunk name.
package writer

import java.io.File

fun interface DiskWriter {
    fun write(file: File): Boolean
}
