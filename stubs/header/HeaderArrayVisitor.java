// Stand-in for kotlin-reflect's class-header array visitor (internal under this name, not in the served jar).
package header;

import binary.AnnotationArrayArgumentVisitor;

public final class HeaderArrayVisitor implements AnnotationArrayArgumentVisitor {
    public final Object owner;
    public final int kind;

    public HeaderArrayVisitor(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
