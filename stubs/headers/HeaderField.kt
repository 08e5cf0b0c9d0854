// Stand-in for gRPC's Metadata.Key (gRPC is not served).
package headers

class HeaderField(@JvmField val name: String, @JvmField val marshaller: Any?)
