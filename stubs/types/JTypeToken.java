// Stand-in for JTypeToken (kotlin-reflect internals; declared only so the merged action compiles).
package types;

public interface JTypeToken {
    boolean isStarProjection();
    Object getType();
    Enum<?> projectionKind();
}
