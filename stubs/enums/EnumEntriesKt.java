// Stand-in for a stdlib facade class (final there) that SequenceBase extends; it declares nothing the code calls.
package enums;

public abstract class EnumEntriesKt {
}
