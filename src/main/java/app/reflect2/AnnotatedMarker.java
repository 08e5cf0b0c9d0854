/*
 * Annotated element type that adds no members of its own.
 */
package app.reflect2;

public interface AnnotatedMarker extends Annotated {
}
