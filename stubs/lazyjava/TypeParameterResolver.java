// Stand-in for TypeParameterResolver (kotlin-reflect internals; declared only so the merged callback compiles).
package lazyjava;

public class TypeParameterResolver {
    public Object typeParameters;
    public Object context;
    public Object owner;
    public int indexOffset;
}
