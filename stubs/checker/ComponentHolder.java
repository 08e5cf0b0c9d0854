// Stand-in for ComponentHolder (kotlin-reflect internals; declared only so the merged action compiles).
package checker;

public interface ComponentHolder {
    Object refineType(typemodel.TypeMarker type);
}
