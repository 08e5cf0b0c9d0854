// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package constants;

import symbols.ClassRef;
import symbols.SymbolName;

public final class AnnotationEnum extends AnnotationValue {
    public AnnotationEnum(ClassRef enumClass, SymbolName entry) {}
}
