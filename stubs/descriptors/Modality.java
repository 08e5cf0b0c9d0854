// Stand-in for Modality (kotlin-reflect internals; declared only so the merged classes compile).
package descriptors;

public enum Modality {
    FINAL, SEALED, OPEN, ABSTRACT
}
