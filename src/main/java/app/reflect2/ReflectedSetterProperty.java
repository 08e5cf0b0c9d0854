/*
 * Property that is a BinaryFunction and narrows its getter to ReflectedSetterLambda.
 */
package app.reflect2;

import functions.BinaryFunction;

public interface ReflectedSetterProperty extends ReflectedProperty, BinaryFunction {
    ReflectedSetterLambda getGetter();
}
