// Stand-in for an okio internal under the shortened name the merged code uses
package streams

interface RawStream
