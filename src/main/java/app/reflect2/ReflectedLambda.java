/*
 * Function description that declares no members beyond ReflectedFunctionInfo.
 */
package app.reflect2;

public interface ReflectedLambda extends ReflectedFunctionInfo {
}
