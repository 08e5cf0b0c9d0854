// Stand-in for DeserializedAlias (kotlin-reflect internals; declared only so the merged action compiles).
package deserialized;

public interface DeserializedAlias {
    Object expandedClass();
    Object expandedType();
}
