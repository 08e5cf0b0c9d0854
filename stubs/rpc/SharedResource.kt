// Stand-in for gRPC's SharedResourceHolder.Resource (gRPC is not served).
package rpc

interface SharedResource {
    fun create(): Any?
    fun close(o: Any?)
}
