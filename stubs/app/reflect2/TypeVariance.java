// Stand-in for kotlin.reflect.KVariance as the project's Java reflection mappings name it.
package app.reflect2;

public enum TypeVariance {
    INVARIANT,
    IN,
    OUT
}
