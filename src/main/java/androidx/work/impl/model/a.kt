/*
 * Static helpers that fetch or delete the SystemIdInfo row for a WorkGenerationalId. They pass its
 * work spec id and generation to the DAO, and c and d simply forward to a and b.
 */
package androidx.work.impl.model

object a {
    @JvmStatic
    fun a(systemIdInfoHelper: SystemIdInfoDao, id: WorkGenerationalId): SystemIdInfo? {
        return systemIdInfoHelper.getSystemIdInfo(id.workSpecId, id.generation)
    }
    @JvmStatic
    fun b(systemIdInfoHelper: SystemIdInfoDao, id: WorkGenerationalId) {
        systemIdInfoHelper.removeSystemIdInfo(id.workSpecId, id.generation)
    }
    @JvmStatic
    fun c(systemIdInfoHelper: SystemIdInfoDao, id: WorkGenerationalId): SystemIdInfo? {
        return a(systemIdInfoHelper, id)
    }
    @JvmStatic
    fun d(systemIdInfoHelper: SystemIdInfoDao, id: WorkGenerationalId) {
        b(systemIdInfoHelper, id)
    }
}
