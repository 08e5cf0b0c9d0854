/*
 * Forwards calls made on a dynamic proxy to a target object by reflection. Each call resolves the
 * method's declaring type again by name through the target's class loader. It then looks the
 * method up by name and parameter types and invokes it on the target.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveInvocationHandler(Object obj) {
        this.target = obj;
    }

    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object obj2 = this.target;
        ClassLoader classLoader = obj2.getClass().getClassLoader();
        try {
            // Loading through the target's loader finds the type as the target sees it, which can
            // be a different class from the proxy's type of the same name.
            Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            Method declaredMethod = cls.getDeclaredMethod(method.getName(), parameterTypes);
            Object objInvoke = declaredMethod.invoke(obj2, objArr);
            return objInvoke;
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflective wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
