// Stand-in for kotlin-reflect / Firebase Auth internals merged into app.helpers.AppHelpers
package resolution

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Merged: kotlin-reflect's not-found class factory and a Firebase Auth continuation. */
class NotFoundClasses(val kind: Int, val flag: Boolean) : Continuation<Any?, Task<Any?>> {
    var action: Any? = null
    var auth: Any? = null
    var password: String? = null
    var continuation: Any? = null

    constructor(password: String?, user: Any?, action: Any?, continuation: Any?, kind: Int) : this(kind, false) {
        this.password = password
        this.action = action
        this.continuation = continuation
    }

    /** The kotlin-reflect factory of classes missing from [module]. */
    constructor(storageManager: storage.StorageManager, module: descriptors.ModuleDescriptor) : this(0, false)

    /**
     * Always throws; kotlin-reflect builds a placeholder class descriptor instead.
     */
    fun getOrCreateClass(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor =
        throw UnsupportedOperationException(classId.asString())

    override fun then(task: Task<Any?>): Task<Any?> = task
}
