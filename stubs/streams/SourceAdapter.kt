// Stand-in for an okio internal under the shortened name the merged code uses
package streams

import java.io.InputStream

class SourceAdapter(val input: Any, val timeout: Any) : RawStream {
    constructor(input: InputStream, timeout: Timeout) : this(input as Any, timeout as Any)
}
