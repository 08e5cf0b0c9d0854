/*
 * Timeout that ignores every setting and whose deadline check never throws.
 */
package bytestring

import java.util.concurrent.TimeUnit

class NoOpTimeout : Timeout() {
  override fun timeout(duration: Long, unit: TimeUnit) = this

  override fun timeout(duration: Long) = this

  override fun throwIfReached() {
  }
}
