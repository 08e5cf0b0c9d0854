// Stand-in for kotlin.jvm.internal.markers.KMappedMarker under the shrunk name Java callers use.
package markers;

public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
