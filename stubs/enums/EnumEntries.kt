// Stand-in for kotlin.enums.EnumEntries (sealed in the stdlib, so the project's list can't implement the real one).
package enums

interface EnumEntries<E : Enum<E>> : List<E>
