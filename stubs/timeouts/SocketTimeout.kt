// Stand-in for an okio internal under the shortened name the merged code uses
package timeouts

import java.net.Socket
import streams.Timeout

class SocketTimeout(val socket: Socket, val kind: Int) : Timeout()
