// Stand-in for Firebase Storage's StorageTask under its shrunk name (Firebase Storage is not served).
package com.google.firebase.storage

open class c_2 {
    /** The task's state lock. */
    @JvmField
    val a = Any()

    /** Completes the task's work; nothing to do without a storage backend. */
    open fun e() {}

    /** Releases the task; nothing to do without a storage backend. */
    open fun a() {}
}
