/*
 * Describes a callable element: its name, parameters, type parameters, return type, visibility and
 * modifier flags. It can be invoked with positional arguments through call, or with a map through
 * callBy, which declares several checked exceptions.
 */
package app.reflect2;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import kotlin.reflect.full.IllegalCallableAccessException;

public interface ReflectedCallable extends Annotated {
    Object call(Object... objArr);

    Object callBy(Map map) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, IllegalCallableAccessException;

    String getName();

    List getParameters();

    ReflectedReturnType getReturnType();

    List getTypeParameters();

    ResultCallback getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
