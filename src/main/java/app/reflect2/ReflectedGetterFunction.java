/*
 * Getter lambda that is also a DismissCallback and declares nothing else.
 */
package app.reflect2;

import functions.DismissCallback;

public interface ReflectedGetterFunction extends ReflectedLambda, DismissCallback {
}
