// Stand-in for TypeParameterWrapper (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public class TypeParameterWrapper {
    public Descriptor descriptor;
    public static class Descriptor { public java.util.List<Object> upperBounds; }
}
