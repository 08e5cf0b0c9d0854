/*
 * An abstract class that adds nothing to EnumEntriesKt.
 */
package sequences;

import enums.EnumEntriesKt;

public abstract class SequenceBase extends EnumEntriesKt {
}
