// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package converters;

import java.util.List;

import binary.AnnotationVisitor;
import elements.ElementSource;
import symbols.ClassRef;
import symbols.SymbolName;

public class ValueConverter {
    public boolean isRepeatableContainer(ClassRef classId) {
        return false;
    }

    public AnnotationVisitor loadAnnotation(ClassRef classId, ElementSource source, List<Object> result) {
        return null;
    }

    public static Object createConstant(ValueConverter converter, SymbolName name, Object value) {
        return value;
    }
}
