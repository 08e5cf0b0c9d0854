/*
 * Callable property that exposes its getter and whether it is const or lateinit.
 */
package app.reflect2;

public interface ReflectedProperty extends ReflectedCallable {
    ReflectedLambda getGetter();

    boolean isConst();

    boolean isLateinit();
}
