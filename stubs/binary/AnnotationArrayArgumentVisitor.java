// Stand-in for kotlin-reflect's binary annotation array visitor (internal under this name, not in the served jar).
package binary;

public interface AnnotationArrayArgumentVisitor {}
