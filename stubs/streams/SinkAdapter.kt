// Stand-in for an okio internal under the shortened name the merged code uses
package streams

class SinkAdapter(val kind: Int, val first: Any, val second: Any) : RawStream
