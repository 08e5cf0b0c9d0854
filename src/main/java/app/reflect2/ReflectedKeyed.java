/*
 * Extends TalvoLinController without adding any members of its own.
 */
package app.reflect2;

public interface ReflectedKeyed extends TalvoLinController {
}
