// Stand-in for a kotlin-reflect descriptor visitor under the name the merged classes use (library internals).
package visitors;

public abstract class DescriptorVisitor {
    protected final app.descriptors.DeclarationContainer container;

    public DescriptorVisitor(app.descriptors.DeclarationContainer container) {
        this.container = container;
    }

    public Object visitConstructorDescriptor(descriptors.ConstructorDescriptor descriptor, kotlin.Unit data) {
        return null;
    }
}
