/*
 * Callable that is also Invokable and reports the function modifiers external, infix, inline,
 * operator and suspend.
 */
package app.reflect2;

import core.Invokable;

public interface ReflectedFunctionInfo extends ReflectedCallable, Invokable {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override // app.reflect2.ReflectedCallable
    boolean isSuspend();
}
