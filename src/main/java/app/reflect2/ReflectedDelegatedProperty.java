/*
 * Property read from a receiver object that also exposes that receiver's delegate and a getter.
 */
package app.reflect2;

import functions.UnaryAction;

public interface ReflectedDelegatedProperty extends ReflectedProperty, UnaryAction {
    Object get(Object obj);

    Object getDelegate(Object obj);

    ReflectedDelegateGetter getGetter();
}
