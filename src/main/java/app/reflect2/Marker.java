/*
 * Empty interface that declares no members of its own.
 */
package app.reflect2;

public interface Marker {
}
