// Stand-in for kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager (kotlin-reflect storage manager under a shrunk name).
package storage

typealias BasicStorageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
