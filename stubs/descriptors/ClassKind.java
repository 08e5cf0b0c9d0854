// Stand-in for ClassKind (kotlin-reflect internals; declared only so the merged classes compile).
package descriptors;

public enum ClassKind {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT
}
