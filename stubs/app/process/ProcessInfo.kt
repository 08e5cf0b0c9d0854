// Stand-in for Firebase Sessions' ProcessDetails (not served).
package app.process

data class ProcessInfo(val isDefaultProcess: Boolean, val processName: String, val pid: Int, val importance: Int)
