/*
 * Empty marker interface that declares no members for implementers.
 */
package app.marker;

public interface Marker {
}
