// Stand-in for kotlin-reflect's BuiltInsBinaryVersion.readFrom: a count, then that many version numbers.
package app.versions

import app.proto.SemanticVersion
import java.io.DataInputStream
import java.io.InputStream

object ReflectionType {
    @JvmStatic
    fun readVersion(stream: InputStream): SemanticVersion {
        val input = DataInputStream(stream)
        return SemanticVersion(*IntArray(input.readInt()) { input.readInt() })
    }
}
