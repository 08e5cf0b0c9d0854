/*
 * Delegated property with a setter, whose setter type is narrowed to ReflectedSetter.
 */
package app.reflect2;

public interface ReflectedMutableProperty extends ReflectedDelegatedProperty, ReflectedMutablePropertyBase {
    @Override // app.reflect2.ReflectedMutablePropertyBase
    ReflectedSetter getSetter();
}
