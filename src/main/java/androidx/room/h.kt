package androidx.room

/** [DispatchRunnable] under the shrunk name some callers build it by. */
typealias h = DispatchRunnable
