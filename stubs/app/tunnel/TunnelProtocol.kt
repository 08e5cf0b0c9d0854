// Stand-in name for OkHttp's Protocol as the merged code calls it
package app.tunnel

typealias TunnelProtocol = okhttp3.Protocol
