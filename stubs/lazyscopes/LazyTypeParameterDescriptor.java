// Stand-in for LazyTypeParameterDescriptor (kotlin-reflect internals; declared only so the merged callback compiles).
package lazyscopes;

public class LazyTypeParameterDescriptor {
    public LazyTypeParameterDescriptor(Object context, Object typeParameter, int index, Object owner) {
    }
}
