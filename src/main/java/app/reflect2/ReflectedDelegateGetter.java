/*
 * Getter lambda that is also a one-argument UnaryAction, and declares nothing else.
 */
package app.reflect2;

import functions.UnaryAction;

public interface ReflectedDelegateGetter extends ReflectedLambda, UnaryAction {
}
