package di.providers;

/**
 * Marker annotation used by {@link QualifiedKey} to represent a key with no qualifier.
 */
public @interface DefaultQualifier {}
