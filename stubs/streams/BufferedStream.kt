// Stand-in for an okio internal under the shortened name the merged code uses
package streams

class BufferedStream(val source: RawStream) : RawStream
