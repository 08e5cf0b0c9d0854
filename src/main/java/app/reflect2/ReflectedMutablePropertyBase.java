/*
 * Property that also exposes a setter, returned as a ReflectedFunction.
 */
package app.reflect2;

public interface ReflectedMutablePropertyBase extends ReflectedProperty {
    ReflectedFunction getSetter();
}
