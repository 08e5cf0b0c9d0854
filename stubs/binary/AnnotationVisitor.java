// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package binary;

import constants.LiteralClass;
import symbols.ClassRef;
import symbols.SymbolName;

public interface AnnotationVisitor {
    void visitEnd();

    AnnotationVisitor visitAnnotation(ClassRef classId, SymbolName name);

    ArrayVisitor visitArray(SymbolName name);

    void visit(SymbolName name, Object value);

    void visitEnum(SymbolName name, ClassRef enumClassId, SymbolName entryName);

    void visitClassLiteral(SymbolName name, LiteralClass value);
}
