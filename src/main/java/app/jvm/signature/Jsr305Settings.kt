/*
 * Holds JSR-305 report levels: a global level, an optional migration level and per-annotation
 * levels, which are always an empty map as constructed here. Equality and hashing cover all three,
 * with both levels compared by identity.
 */
package app.jvm.signature

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

class Jsr305Settings(
    @JvmField val globalLevel: ReportLevel,
    @JvmField val migrationLevel: ReportLevel?
) {
    @JvmField
    val userDefinedLevels: Map<FqName, ReportLevel> = emptyMap()

    init {
        // The description is set up lazily but never kept.
        lazy(ConsentRequestCallback(this, 0))
    }

    /**
     * True only when both levels are IGNORE. A null migration level makes it false even if the
     * global level is IGNORE.
     */
    @JvmField
    val isDisabled = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false
        val settings = other
        if (globalLevel !== settings.globalLevel) return false
        if (migrationLevel !== settings.migrationLevel) return false
        return userDefinedLevels == settings.userDefinedLevels
    }


    override fun hashCode(): Int {
        var result: Int = globalLevel.hashCode()
        // A null migration level contributes 0 to the hash.
        result = 31 * result + (migrationLevel?.hashCode() ?: 0)
        return 31 * result + userDefinedLevels.hashCode()
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, userDefinedLevelForSpecificAnnotation=$userDefinedLevels)"
    }

}
