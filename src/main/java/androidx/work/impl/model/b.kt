/*
 * Inserts one WorkTag row per tag for the given work spec id through the DAO, so an empty set
 * inserts nothing; b just forwards to a.
 */
package androidx.work.impl.model

object b {
    @JvmStatic
    fun a(workTagHelper: WorkTagDao, id: String, tags: Set<String>) {
        for (tag in tags) {
            workTagHelper.insert(WorkTag(tag = tag, workSpecId = id))
        }
    }
    @JvmStatic
    fun b(workTagHelper: WorkTagDao, id: String, tags: Set<String>) {
        a(workTagHelper, id, tags)
    }
}
