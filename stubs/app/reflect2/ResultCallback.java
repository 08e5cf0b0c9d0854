// Stand-in for kotlin.reflect.KVisibility as the project's Java reflection interfaces name it.
package app.reflect2;

public enum ResultCallback {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
