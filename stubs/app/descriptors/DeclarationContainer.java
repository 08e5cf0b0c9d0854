// Stand-in for kotlin-reflect's declaration container (internal to kotlin-reflect; declared only so the merged classes compile).
package app.descriptors;

public abstract class DeclarationContainer {
    public abstract Class<?> getJClass();
}
