/*
 * Function description that is also a two-argument BinaryFunction.
 */
package app.reflect2;

import functions.BinaryFunction;

public interface ReflectedSetter extends ReflectedFunction, BinaryFunction {
}
