/*
 * Function description that adds no members beyond ReflectedFunctionInfo.
 */
package app.reflect2;

public interface ReflectedFunction extends ReflectedFunctionInfo {
}
