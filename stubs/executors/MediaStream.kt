// Stand-in for a library executor wrapper that stamps when its task last ran.
package executors

class MediaStream {
    @JvmField
    var lastRunTime: Long = 0L
}
