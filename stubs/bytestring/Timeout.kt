// Stand-in for an okio internal under the package name the decompiled bytestring code uses
package bytestring

import java.util.concurrent.TimeUnit

open class Timeout {
    open fun timeout(duration: Long, unit: TimeUnit): Timeout = this

    open fun timeout(duration: Long): Timeout = this

    /**
     * Never throws; okio's throws on interrupt or a passed deadline.
     */
    open fun throwIfReached() {}
}
