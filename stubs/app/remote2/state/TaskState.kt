// Stand-in for an async-queue internal of a library (obfuscated), for a library branch of app.cast.media.DispatchRunnable.
package app.remote2.state

class TaskState(val cancelled: Boolean, val completed: Boolean)
