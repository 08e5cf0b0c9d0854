// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package annotations;

import java.util.Map;

import elements.ElementSource;

public final class AnnotationData {
    public AnnotationData(Object type, Map<Object, Object> arguments, ElementSource source) {}
}
