// Stand-in for KotlinTypeWrapper (kotlin-reflect internals; declared only so the merged callback compiles).
package app.descriptors;

public class KotlinTypeWrapper {
    public KotlinTypeWrapper(Object type, kotlin.jvm.functions.Function0<?> computeJavaType) {
    }
}
