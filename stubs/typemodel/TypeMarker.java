// Stand-in for TypeMarker (kotlin-reflect internals; declared only so the merged action compiles).
package typemodel;

public interface TypeMarker {
}
