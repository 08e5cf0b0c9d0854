// Stand-in for ReflectKotlinClass (kotlin-reflect internals; declared only so the merged callback compiles).
package runtimeclass;

public class ReflectKotlinClass {
    public Class<?> klass;
}
