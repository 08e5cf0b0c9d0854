// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package known;

import symbols.ClassRef;

public final class KnownAnnotations {
    public static final ClassRef repeatableAnnotation = new ClassRef();

    private KnownAnnotations() {}
}
