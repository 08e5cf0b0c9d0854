/*
 * Return-type description that carries annotations and declares nothing else.
 */
package app.reflect2;

public interface ReflectedReturnType extends Annotated {
}
