// Stand-in for Glide's DiskCache under a shrunk name.
package disk

import key.CacheKey
import writer.DiskWriter
import java.io.File

interface DiskCache {
    fun getFile(key: CacheKey?): File?
    fun put(key: CacheKey, writer: DiskWriter)
    fun clear()
}
