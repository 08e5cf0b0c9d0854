/*
 * Property that is a DismissCallback and narrows its getter to ReflectedGetterFunction.
 */
package app.reflect2;

import functions.DismissCallback;

public interface ReflectedGetterProperty extends ReflectedProperty, DismissCallback {
    ReflectedGetterFunction getGetter();
}
