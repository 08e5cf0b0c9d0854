// Stand-in for kotlin-reflect's protobuf CodedInputStream (its constructor is private) over an input stream.
package app.wire

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import java.io.InputStream

class CodedInput(stream: InputStream) {
    @JvmField
    val input: CodedInputStream = CodedInputStream.newInstance(stream)

    fun checkLastTagWas(value: Int) {
        input.checkLastTagWas(value)
    }
}
